/*
 * Provides shared, statically built Gson instances and helpers that convert between objects and
 * JSON strings. The main instance carries a custom deserializer for TreeMap<String, Object> that
 * keeps each value as a raw JsonElement sorted by key; the second writes nulls and only fields
 * marked with @Expose. Most helpers parse through the main instance, while stringToArray uses a
 * fresh default Gson without the custom adapter. Failure handling differs: parseJSON and
 * getObjectList catch errors and return null or the elements converted so far, whereas the other
 * helpers let Gson exceptions reach the caller.
 */
package com.example.pharmacist.network.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JsonUtils {

    /**
     * Private constructor so the class is used only through its static members.
     */
    private JsonUtils() {
    }

    private static final Gson gson;
    private static final Gson gsonExclude;

    static {
        // The adapter applies only when the requested type is exactly TreeMap<String, Object>;
        // values stay as JsonElement, e.g. {"b":1,"a":"x"} becomes {a=JsonPrimitive "x",
        // b=JsonPrimitive 1}, and a non-object input makes getAsJsonObject throw.
        gson = new GsonBuilder().
                registerTypeAdapter(new TypeToken<TreeMap<String, Object>>() {
                                    }.getType(),
                        new JsonDeserializer<TreeMap<String, Object>>() {
                            @Override
                            public TreeMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                                    throws JsonParseException {
                                TreeMap<String, Object> treeMap = new TreeMap<>();
                                JsonObject jsonObject = json.getAsJsonObject();
                                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                                for (Map.Entry<String, JsonElement> entry : entrySet) {
                                    treeMap.put(entry.getKey(), entry.getValue());
                                }
                                return treeMap;
                            }
                        }
                ).create();
        // Writes fields holding null as JSON null and skips any field without @Expose, in both
        // directions.
        gsonExclude = new GsonBuilder().serializeNulls().excludeFieldsWithoutExposeAnnotation().create();
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson getGsonExclude() {
        return gsonExclude;
    }

    /**
     * 将object转化为json
     */
    public static String toJson(Object src) {
        return gson.toJson(src);
    }


    /****
     * 将json中转化为对象 with type
     * T => eg: List<Bean> or Bean or HashMap<String,Object> or Bean[] etc...
     * use:   type = new TypeToken<T>(){}.getType()
     ****/
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 将json中转化为对象 with type default treemap type
     **/
    public static <T> T fromJson(String json) {
        // Routes through the TreeMap adapter, so callers should assign the result to a
        // TreeMap<String, Object> or a supertype, or the unchecked cast fails at the call site.
        Type type = new TypeToken<TreeMap<String, Object>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * 将json转化为对象 without type
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * 将String转换我list
     */
    public static <T> List<T> stringToArray(String s, Class<T[]> clazz) {
        // Uses a plain Gson, so registered adapters do not apply; the returned list is fixed-size
        // and backed by the array, so add and remove throw.
        T[] arr = new Gson().fromJson(s, clazz);
        return Arrays.asList(arr);
    }

    /**
     * 将字符串解析成泛型对象
     *
     * @param jsonString 需要解析的字符串
     * @param typeToken  String对应的泛型对象 <例：new TypeToken<User>(){}> （User是你需要解析的对象）
     * @return 解析好后的泛型对象
     */
    public static <T> T parseJSON(String jsonString, TypeToken<T> typeToken) {
        T object = null;
        // Null or empty input or a null token returns null without parsing; only
        // JsonSyntaxException is caught, and other exceptions propagate.
        if (!TextUtils.isEmpty(jsonString) && typeToken != null) {
            try {
                object = gson.fromJson(jsonString, typeToken.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * 将泛型字符串解析成对象集合
     *
     * @param json  泛型字符串
     * @param clazz 需要解析的泛型对象
     * @return 解析好后的泛型对象集合
     */
    public static <T> List<T> getObjectList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonArray array;
        try {
            // The whole input must be a JSON array; a failure mid-array is caught and returns what
            // was already added, e.g. [{...}, "bad"] for a bean class yields a one-element list.
            array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement jsonElement : array) {
                list.add(gson.fromJson(jsonElement, clazz));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /*
     * 将json数组解析成指定类型的list
     */
    public static <T> List<T> fromJsonS(String json, Class<T> type) {
        // Builds the List<type> type at runtime; unlike getObjectList, parse errors propagate to
        // the caller.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

}
