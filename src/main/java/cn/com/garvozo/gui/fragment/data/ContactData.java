/*
 * Holds one contact entry for Gson, which maps the JSON keys oid, otype, uri and bw onto id, type,
 * url and bandwidth. Name, url and bandwidth keep their empty or zero defaults when a key is
 * absent, and the tags list sits behind a getter and setter.
 */
package cn.com.garvozo.gui.fragment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactData {
    @SerializedName("oid")
    public String id;
    @SerializedName("otype")
    public String type;
    public String name = "";
    @SerializedName("uri")
    public String url = "";
    @SerializedName("bw")
    public Integer bandwidth = 0;
    public String pro;

    private List<String> tags;

    // 获取不带协议前缀的 URL
    public String getUrlWithoutProtocol() {
        // Strips one leading scheme. For example, "sip:1001" loses 4 characters and gives "1001",
        // an "h323:" prefix loses 5, and any other url comes back unchanged.
        if (url.startsWith("sip:")) {
            return url.substring(4);
        } else if (url.startsWith("h323:")) {
            return url.substring(5);
        } else {
            return url;
        }

    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "ContactData{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", bandwidth=" + bandwidth +
                ", pro=" + pro +
                ", tags=" + tags +
                '}';
    }
}
