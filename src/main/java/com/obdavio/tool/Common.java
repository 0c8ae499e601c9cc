/*
 * Small static helpers for whole-file byte IO, random session ids and the local IPv4 address; each
 * turns checked IO failures into UncheckedIOException, so callers need no throws clause.
 */
package com.obdavio.tool;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.UUID;

public class Common {

    public static byte[] fileToByte(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void byteToFile(File file, byte[] bytes) {
        try {
            // Files.write with no options creates the file, or truncates an existing one before
            // writing.
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String mkSessionId() {
        return UUID.randomUUID().toString();
    }

    public static String getIp() {
        return getV4IP();
    }

    public static String getV4IP() {
        try {
            InetAddress address = InetAddress.getLocalHost();
            if (address instanceof Inet4Address) {
                return address.getHostAddress();
            }
            // Thrown inside the try so the catch below wraps it like a failed lookup; only the
            // address getLocalHost returns is checked, and no other interface is searched.
            throw new UnknownHostException("no IPv4 address");
        } catch (UnknownHostException e) {
            throw new UncheckedIOException(e);
        }
    }
}
