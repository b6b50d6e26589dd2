package cn.com.garvozo.c9gui.bean;

/**
 * A call that can be hung up: its id, name and address.
 */
public class HangUpInfoBean {

    private String id;
    private String name;
    private String uri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
