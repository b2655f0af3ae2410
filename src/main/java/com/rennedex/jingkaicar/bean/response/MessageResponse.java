/*
 * Holds one page of the user's messages as read from a server response. No field has a setter, so
 * a deserializer fills them and app code only reads messageList and then each MessageListBean's
 * string fields.
 */
package com.rennedex.jingkaicar.bean.response;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageResponse {
    /**
     * Nothing here initializes the list, so it stays null when the response carries no list.
     */
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * One message; code "9"/"10" are promotions (title, adUrl, adName), createTime is epoch ms.
     */
    public static class MessageListBean {
        private String code;
        /**
         * Kept as the raw string the server sends; nothing here turns it into a boolean.
         */
        private String isRead;
        private String createTime;
        private String title;
        private String name;
        private String content;
        private String adUrl;
        private String adName;

        public String getCode() {
            return code;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getAdName() {
            return adName;
        }
    }
}
