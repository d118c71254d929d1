/*
 * A Builder collects the activity, the MIME type (text/plain unless set), the text, the chooser
 * title and an optional target component. build hands them to Share2, whose shareBySystem sends a
 * single ACTION_SEND intent. When a component is set, the intent starts that activity directly;
 * otherwise it is wrapped in a chooser that carries the builder's title.
 */
package com.live.shuoqiudi.utils.share2;

import android.app.Activity;
import android.content.Intent;

/** Shares content through the system's share sheet. */
public class Share2 {
    /**
     * The builder is kept, not copied, so setters called on it after build still change later
     * shares.
     */
    private final Builder mBuilder;

    private Share2(Builder builder) {
        mBuilder = builder;
    }

    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mBuilder.contentType);
        send.putExtra(Intent.EXTRA_TEXT, mBuilder.textContent);
        if (mBuilder.componentPackage != null) {
            // a chosen app (e.g. QQ, WeChat) gets the share straight away, without the sheet
            send.setClassName(mBuilder.componentPackage, mBuilder.componentClass);
            mBuilder.activity.startActivity(send);
            return;
        }
        // Without a component, the user picks the receiving app from the chooser on each share.
        mBuilder.activity.startActivity(Intent.createChooser(send, mBuilder.title));
    }

    public static class Builder {
        private final Activity activity;
        private String contentType = "text/plain";
        private String textContent;
        private String title;
        private String componentPackage;
        private String componentClass;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareToComponent(String componentPackage, String componentClass) {
            this.componentPackage = componentPackage;
            this.componentClass = componentClass;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
