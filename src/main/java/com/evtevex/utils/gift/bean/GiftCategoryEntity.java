/*
 * Holds gift data as serializable beans: the nested GiftEntity keeps one gift's id, title, price,
 * icon, image and count as strings behind getters and setters.
 */
package com.evtevex.utils.gift.bean;

import java.io.Serializable;

/** A gift category; GiftEntity is one gift. */
public class GiftCategoryEntity implements Serializable {

    public static class GiftEntity implements Serializable {
        private String id;
        private String title;
        /**
         * Price and num are strings, so callers parse them before any arithmetic.
         */
        private String price;
        private String icon;
        private String image;
        private String num;
        /**
         * A public field with no accessor, false until set.
         */
        public boolean select;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
    }
}
