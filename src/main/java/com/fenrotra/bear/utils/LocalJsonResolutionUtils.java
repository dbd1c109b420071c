package com.fenrotra.bear.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LocalJsonResolutionUtils {
    /**
     * 解析本地json文件到字符串
     * assets文件下 读取json文件
     * @param context
     * @param fileName
     * @return
     */
    public static String getJson(Context context,String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        // The file is read as UTF-8 from the assets folder. fileName is a path relative to
        // assets.
        try (InputStream inputStream = assetManager.open(fileName);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"utf-8"))){
            String line;
            while ((line = bufferedReader.readLine()) != null){
                // readLine strips line breaks, so lines are joined with no separator. For JSON
                // this changes only whitespace outside strings.
                stringBuilder.append(line);
            }
        }catch (IOException e){
            // A read error is only printed; the method returns whatever was read before it.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 把字符串解析成object
     * @param json
     * @return
     */
    public static <T> T JsonToObject(String json,Class<T> t) {
        Gson gson = new Gson();
        T bean = gson.fromJson(json,t);
        return bean;
    }
}
