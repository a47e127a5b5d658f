// Stand-in for ARouter (com.alibaba.android.arouter): the served one finds its routes only in dex
// files or through its Gradle plugin, neither of which exists on the JVM host.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Finds the @Route classes among the app's own classes at init and navigates by path.
 */
public class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private final Map<String, Class<?>> routes = new HashMap<>();
    private Application application;

    /**
     * Returns the instance even before init has run, unlike ARouter, which throws until init has
     * been called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * Reads every class file beside the Application's class, and registers those whose bytes
     * name the @Route annotation.
     */
    public static void init(Application application) {
        // Reads the class files in the directory that holds the Application's class, where ARouter
        // reads its generated route tables; a jar location throws here.
        INSTANCE.application = application;
        INSTANCE.routes.clear();
        ClassLoader loader = application.getClass().getClassLoader();
        String self = application.getClass().getName().replace('.', '/') + ".class";
        URL url = loader.getResource(self);
        try {
            String location = Paths.get(url.toURI()).toString();
            Path root = Paths.get(location.substring(0, location.length() - self.length()));
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> INSTANCE.register(root, p, loader));
            }
        } catch (IOException | URISyntaxException | RuntimeException e) {
            throw new IllegalStateException("ARouter: can't read the app's classes from " + url, e);
        }
    }

    private void register(Path root, Path file, ClassLoader loader) {
        try {
            if (!contains(Files.readAllBytes(file), ROUTE_DESCRIPTOR)) {
                return;
            }
            String relative = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(relative.substring(0, relative.length() - 6), false, loader);
            Route route = type.getAnnotation(Route.class);
            if (route != null) {
                routes.put(route.path(), type);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An empty path gets a postcard with no route here, unlike ARouter, which throws on an empty
     * path.
     */
    public Postcard build(String path) {
        return new Postcard(application, path, routes.get(path));
    }
}
