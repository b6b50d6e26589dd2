package cn.com.garvozo.c9gui.bean.call;

/**
 * A call of the call list (GET_CALLLIST): its id, name and address.
 */
public class CallListBean {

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
