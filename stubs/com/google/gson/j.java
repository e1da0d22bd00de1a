// Stand-in: com.google.gson.j is the code's name for com.google.gson.Gson (a final class, so held); hands on to it.
package com.google.gson;

public final class j {
    public final Gson gson;

    public j(Gson gson) {
        this.gson = gson;
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T c(String json, P4.a_2<T> type) {
        return gson.fromJson(json, type.b);
    }

    public String g(Object value) {
        return gson.toJson(value);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
