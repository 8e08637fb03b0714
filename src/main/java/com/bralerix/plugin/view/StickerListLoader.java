package com.bralerix.plugin.view;

import org.json.JSONArray;
import org.json.JSONObject;

class StickerListLoader implements Runnable {

    final StickerAnimView stickerView;

    StickerListLoader(StickerAnimView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void run() {
        try {
            String contentsJson = stickerView.readContentsJson();
            // A null or malformed file makes parsing throw, and the catch prints the error and
            // leaves the list empty.
            final JSONObject obj = new JSONObject(contentsJson);
            final JSONArray packs = obj.getJSONArray("sticker_packs");
            JSONObject onePack = packs.getJSONObject(0);
            JSONArray stickers = onePack.getJSONArray("stickers");
            int stickerCount = stickers.length();
            for (int i = 0; i < stickerCount; ++i) {
                JSONObject sticker = stickers.getJSONObject(i);
                String file = sticker.getString("image_file");
                // Each add takes the view's lock, the same lock the main thread reads under, so
                // stickers can be used while loading continues; an entry that fails partway keeps
                // the ones already added.
                synchronized (stickerView) {
                    stickerView.stickerUrls.add("file:///android_asset/1/" + file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
