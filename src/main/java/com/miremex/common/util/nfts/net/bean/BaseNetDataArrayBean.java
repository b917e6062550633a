package com.miremex.common.util.nfts.net.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A JSON array answered by the server, read as a list of the bean that the caller asks for.
 */
public class BaseNetDataArrayBean {
    private String json;

    public BaseNetDataArrayBean(String json) {
        this.json = json;
    }

    /**
     * The stored text is parsed again on every call, and nothing is kept.
     */
    public <T> List<T> getJsonArray(Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
