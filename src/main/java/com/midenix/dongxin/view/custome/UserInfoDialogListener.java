/*
 * Callbacks through which the user-info pickers report a choice; the birthday popup uses
 * selectBirthday.
 */
package com.midenix.dongxin.view.custome;

import com.midenix.dongxin.model.IdNamePair;

public interface UserInfoDialogListener {
	
	public void selectAddress(IdNamePair province, IdNamePair city);
	
	public void selectDegree(int degreeId, String degreeName);
	
	public void selectPurpose(int purposeId, String purposeName);
	
	public void selectBirthday(String birthday);
	
}
