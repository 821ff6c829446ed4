package com.ixvotec.ad;

public class ImageAdAdapter extends BaseAdAdapter {
    private static ImageAdAdapter instance = null;

    public static ImageAdAdapter getInstance() {
        if (instance == null) {
            synchronized (ImageAdAdapter.class) {
                if (instance == null) {
                    instance = new ImageAdAdapter();
                }
            }
        }
        return instance;
    }
}
