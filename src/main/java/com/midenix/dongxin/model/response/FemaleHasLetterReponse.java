package com.midenix.dongxin.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * Reply of /plugin/loveLetter/hasLetter.dx.
 */
public class FemaleHasLetterReponse extends BaseResponse {
}
