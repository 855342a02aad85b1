// Stands in for the Mi push client SDK's message: the content a push carries.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Carries only the content here; the real message also has fields such as its id, title,
 * description and topic, which this stub lacks.
 */
public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
