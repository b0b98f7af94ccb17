package com.pritera.poster.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritera.poster.data.model.SuperTemplate;
import com.pritera.poster.data.model.TemplatePath;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled splice templates (assets): an index lists one folder per number of pictures
 * (entry i for i + 1 pictures), and each template is a JSON SuperTemplate.
 */
public class TemplateUtil {
    private static final Gson GSON = new Gson();

    private TemplateUtil() {
    }

    /**
     * The template in the asset file, or null when it can't be read.
     */
    public static SuperTemplate parseTemplate(Context context, String assetPath) {
        try (Reader reader = open(context, assetPath)) {
            return GSON.fromJson(reader, SuperTemplate.class);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The folders listed in the index file; empty when it can't be read.
     */
    public static List<TemplatePath> listTemplates(Context context, String indexPath) {
        try (Reader reader = open(context, indexPath)) {
            List<TemplatePath> list = GSON.fromJson(reader, new TypeToken<List<TemplatePath>>() {
            }.getType());
            return list == null ? new ArrayList<TemplatePath>() : list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    private static Reader open(Context context, String assetPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
