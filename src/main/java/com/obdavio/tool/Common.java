package com.obdavio.tool;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

/**
 * 代付调用用到的工具
 */
public class Common {

    /** 读取整个文件 */
    public static byte[] fileToByte(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 写入文件，覆盖原有内容 */
    public static void byteToFile(File file, byte[] bytes) {
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 每次调用生成新的会话id */
    public static String mkSessionId() {
        return UUID.randomUUID().toString();
    }

    /** 本机地址 */
    public static String getIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** 本机IPv4地址 */
    public static String getV4IP() {
        try {
            for (InetAddress address : InetAddress.getAllByName(InetAddress.getLocalHost().getHostName())) {
                if (address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
            throw new UnknownHostException("no IPv4 address");
        } catch (UnknownHostException e) {
            throw new UncheckedIOException(e);
        }
    }
}
