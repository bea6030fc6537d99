/*
 * Welcome screen callbacks for the step-0 response and a successful activation.
 */
package com.midenix.dongxin.view;

import com.midenix.dongxin.model.response.Step0Reponse;

public interface IWelecomView {

	void step0Result(Step0Reponse reponse);

	void activateSuccess();

}
