package com.obdavio.rmi;

import com.obdavio.tool.Common;

import java.io.File;
import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Static helpers over the FileDataService registry entry; every call does its own lookup and
 * passes a new session id and the local IP.
 */
public class Advanced {

    /**
     * 代付
     * @param rmiIp 代付的rmi服务器地址
     * @param rmiPort 访问端口
     * @param clientID 用户id，包括前缀域名和户名,如“mspdomain2.0001”
     * @param localFilePath 代发案件文件
     * @return 一个map map里包含交易回执信息
     * @throws MalformedURLException
     * @throws RemoteException
     * @throws NotBoundException
     */
    public static Map<String, Object> daifu(String rmiIp, String rmiPort, String clientID, String localFilePath) throws MalformedURLException, RemoteException, NotBoundException {
        FileDataService fileDataService = (FileDataService) Naming.lookup("rmi://" + rmiIp + ":" + rmiPort + "/FileDataService");
        // The whole file is loaded into memory before it is sent.
        byte[] bytes = Common.fileToByte(localFilePath);
        return fileDataService.daifu(clientID, bytes, Common.mkSessionId(), Common.getIp());
    }

    /**
     * 查明细对帐单
     * @param rmiIp 代付的rmi服务器地址
     * @param rmiPort 访问端口
     * @param clientID 客户端ID，如“mspdomain20001”
     * @param localFilePath 本地保存对帐单的文件路径
     * @return 是否取得文件并已保存
     * @throws MalformedURLException
     * @throws RemoteException
     * @throws NotBoundException
     */
    public static boolean chamingxi(String rmiIp, String rmiPort, String clientID, String localFilePath) throws MalformedURLException, RemoteException, NotBoundException {
        FileDataService fileDataService = (FileDataService) Naming.lookup("rmi://" + rmiIp + ":" + rmiPort + "/FileDataService");
        byte[] bytes = fileDataService.chamingxi(clientID, Common.mkSessionId(), Common.getIp());
        // A null reply means no file, so nothing is written and any existing file at localFilePath
        // is left unchanged.
        if(bytes != null){
            Common.byteToFile(new File(localFilePath), bytes);
        }
        // True even for an empty array, which is still written.
        return bytes != null;
    }

    /**
     * 下载网银代付清单
     * @param rmiIp 代付的rmi服务器地址
     * @param rmiPort 访问端口
     * @param tradeDate 下载哪一天的对账文件 格式如"yyyyMMdd" 如：查20160224这一天的对账单，tradeDate应传入20160224。
     * @param localFilePath 要保存的本地文件路径
     * @return 是否取得文件并已保存
     * @throws MalformedURLException
     * @throws RemoteException
     * @throws NotBoundException
     */
    public static boolean duizhangdan(String rmiIp, String rmiPort, String tradeDate, String localFilePath) throws MalformedURLException, RemoteException, NotBoundException {
        FileDataService fileDataService = (FileDataService) Naming.lookup("rmi://" + rmiIp + ":" + rmiPort + "/FileDataService");
        // tradeDate is passed on as given, with no format check here.
        byte[] bytes = fileDataService.duizhangdan(tradeDate, Common.mkSessionId(), Common.getIp());
        if(bytes != null){
            Common.byteToFile(new File(localFilePath), bytes);
        }

        return bytes != null;
    }
}
