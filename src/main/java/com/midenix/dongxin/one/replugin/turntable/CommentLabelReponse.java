/*
 * A parsed label reply whose display strings are built on demand: a caller runs setLabels after
 * parsing, and until then labels stays null.
 */
package com.midenix.dongxin.one.replugin.turntable;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * Reply of /v1/getCommentLabel.dx: the comment labels given to a user, each with its count.
 */
public class CommentLabelReponse extends BaseResponse {

    /**
     * Each entry's labelName and total feed setLabels.
     */
    public List<Label> labelList;
    public String[] labels;

    /**
     * Copies each labelList entry into labels as "name(total)", in the same order. With a null or
     * empty list, labels is left unchanged.
     */
    public void setLabels() {
        if (labelList != null && labelList.size() > 0) {
            labels = new String[labelList.size()];
            for (int i = 0; i < labelList.size(); i++) {
                // An entry named "fun" with total 3 becomes "fun(3)".
                labels[i] = labelList.get(i).labelName + "(" + labelList.get(i).total + ")";
            }
        }
    }
}
