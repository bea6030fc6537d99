/*
 * Holds fifteen independent boolean flags, one per kind of invitation, each with an is-getter and
 * a setter. The class declares no constructor, so every flag starts false on a new object. No flag
 * is tied to another in this class.
 */
package com.midenix.dongxin.model.bean;

/**
 * Which "complete your profile" invitations were already made; kept in the local database.
 */
public class InvitePerfectInfoBean {

    private boolean album;
    private boolean forSex;
    private boolean parts;
    private boolean require;
    private boolean wear;
    private boolean charactar;
    /**
     * The like-prefixed flags pair by name with charactar, forSex, parts, wear and figure, but
     * each is stored and set on its own; setting likeParts leaves parts unchanged.
     */
    private boolean likeCharactar;
    private boolean likeForSex;
    private boolean likeParts;
    private boolean likeWear;
    private boolean figure;
    private boolean likeFigure;
    /**
     * The spelling is kept in the accessors isInvateDynamic and setInvateDynamic, so any mapping
     * by accessor name must use it as written.
     */
    private boolean invateDynamic;
    /**
     * interestSayHi and interestAdd are separate flags; setting one leaves the other as it was.
     */
    private boolean interestSayHi;
    private boolean interestAdd;

    public boolean isAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public boolean isForSex() {
        return forSex;
    }

    public void setForSex(boolean forSex) {
        this.forSex = forSex;
    }

    public boolean isParts() {
        return parts;
    }

    public void setParts(boolean parts) {
        this.parts = parts;
    }

    public boolean isRequire() {
        return require;
    }

    public void setRequire(boolean require) {
        this.require = require;
    }

    public boolean isWear() {
        return wear;
    }

    public void setWear(boolean wear) {
        this.wear = wear;
    }

    public boolean isCharactar() {
        return charactar;
    }

    public void setCharactar(boolean charactar) {
        this.charactar = charactar;
    }

    public boolean isLikeCharactar() {
        return likeCharactar;
    }

    public void setLikeCharactar(boolean likeCharactar) {
        this.likeCharactar = likeCharactar;
    }

    public boolean isLikeForSex() {
        return likeForSex;
    }

    public void setLikeForSex(boolean likeForSex) {
        this.likeForSex = likeForSex;
    }

    public boolean isLikeParts() {
        return likeParts;
    }

    public void setLikeParts(boolean likeParts) {
        this.likeParts = likeParts;
    }

    public boolean isLikeWear() {
        return likeWear;
    }

    public void setLikeWear(boolean likeWear) {
        this.likeWear = likeWear;
    }

    public boolean isFigure() {
        return figure;
    }

    public void setFigure(boolean figure) {
        this.figure = figure;
    }

    public boolean isLikeFigure() {
        return likeFigure;
    }

    public void setLikeFigure(boolean likeFigure) {
        this.likeFigure = likeFigure;
    }

    public boolean isInvateDynamic() {
        return invateDynamic;
    }

    public void setInvateDynamic(boolean invateDynamic) {
        this.invateDynamic = invateDynamic;
    }

    public boolean isInterestSayHi() {
        return interestSayHi;
    }

    public void setInterestSayHi(boolean interestSayHi) {
        this.interestSayHi = interestSayHi;
    }

    public boolean isInterestAdd() {
        return interestAdd;
    }

    public void setInterestAdd(boolean interestAdd) {
        this.interestAdd = interestAdd;
    }
}
