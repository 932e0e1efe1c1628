package com.quaratra.pointshops.utils.luban;

import java.io.File;

/**
 * A compressed image picked for a comment.
 */
public class JudgeGoodsData {

    /**
     * Null until setImg is called.
     */
    private File img;

    public File getImg() {
        return img;
    }

    public void setImg(File img) {
        this.img = img;
    }
}
