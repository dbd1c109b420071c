/*
 * Stands in for DexFile under Robolectric so that ARouter's class scan gets the route-table
 * classes arouter-compiler wrote. entries() looks up each class path root that holds the routes
 * package and turns each .class name found there into a dotted class name. In a jar it takes every
 * entry under the package; in a folder it takes only the files directly inside. The constructor
 * and close() do nothing, so no real dex file is opened.
 */
package com.fenrotra.bear.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The host's part of ARouter.init: on a device ARouter lists the classes of the app's dex; here it
 * gets the route tables that arouter-compiler wrote, found on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        // A TreeSet drops names found under more than one root and returns the names sorted.
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = getClass().getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // A root inside a jar is read through the jar's entry list; any other URL is treated
            // as a folder, and a bad URI surfaces as the method's IOException.
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                jar.stream().map(entry -> entry.getName())
                        .filter(name -> name.startsWith(ROUTES + "/") && name.endsWith(".class"))
                        .forEach(name -> names.add(className(name)));
            } else {
                try {
                    File[] files = new File(root.toURI()).listFiles();
                    // listFiles gives null when the path can't be listed, and that case counts as
                    // no files.
                    for (File file : files == null ? new File[0] : files) {
                        if (file.getName().endsWith(".class")) {
                            names.add(className(ROUTES + "/" + file.getName()));
                        }
                    }
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static String className(String path) {
        // com/alibaba/android/arouter/routes/Foo.class becomes
        // com.alibaba.android.arouter.routes.Foo.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    @Implementation
    protected void close() {
    }
}
