/*
 * Holds five comment counts: all, with images, pertinent, praise, and not matching the
 * description. Each is a private int that starts at 0 and is reached only through its getter and
 * setter pair.
 */
package com.quaratra.pointshops.entity;

public class GoodsCommentTitleEntity {
    private int allNum;
    private int imgNum;
    private int pertinentNum;
    private int praiseNum;
    //和描述不符
    private  int  differenceNum;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getDifferenceNum() {
        return differenceNum;
    }

    public void setDifferenceNum(int differenceNum) {
        this.differenceNum = differenceNum;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public int getPertinentNum() {
        return pertinentNum;
    }

    public void setPertinentNum(int pertinentNum) {
        this.pertinentNum = pertinentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
