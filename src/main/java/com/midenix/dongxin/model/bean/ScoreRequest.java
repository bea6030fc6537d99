/*
 * Pairs a score with the id of the user being scored; score starts at 0 and no range is enforced
 * here.
 */
package com.midenix.dongxin.model.bean;

/**
 * Scores a user.
 */
public class ScoreRequest {

    private int score;
    private String scoreUserId;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreUserId() {
        return scoreUserId;
    }

    public void setScoreUserId(String scoreUserId) {
        this.scoreUserId = scoreUserId;
    }
}
