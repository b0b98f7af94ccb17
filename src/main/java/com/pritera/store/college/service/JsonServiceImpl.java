/*
 * Implements ARouter's SerializationService under /College/json by passing each conversion to the
 * shared CourseApi.gson instance, which is how routed object fields such as a JSON-encoded User
 * get parsed.
 */
package com.pritera.store.college.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.pritera.store.college.net.CourseApi;

import java.lang.reflect.Type;

/**
 *
 * Json对象序列化服务
 */

@Route(path = "/College/json")
public class JsonServiceImpl implements SerializationService {

    /**
     * No setup is needed because every call uses the static Gson instance.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return CourseApi.gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return CourseApi.gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return CourseApi.gson.fromJson(input,clazz);
    }
}
