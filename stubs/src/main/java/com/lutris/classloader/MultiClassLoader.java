/*
 * Stand-in for the application server's class loader (no registry serves it): loads classes from
 * a class path of jars and directories set at run time.
 */
package com.lutris.classloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class MultiClassLoader {

    private final ClassLoader parent;

    private URL[] classPath = new URL[0];

    /** parent null: the loader of this class. */
    public MultiClassLoader(ClassLoader parent) {
        this.parent = null == parent ? MultiClassLoader.class.getClassLoader() : parent;
    }

    /** Entries separated by the platform's path separator. */
    public void setClassPath(String path) throws MalformedURLException {
        String[] entries = path.split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) {
            urls[i] = new File(entries[i]).toURI().toURL();
        }
        classPath = urls;
    }

    public Class<?> loadClass(String className) throws ClassNotFoundException {
        return new URLClassLoader(classPath, parent).loadClass(className);
    }
}
