/*
 * Remote contract for file exchanges: upload a payment file and get a result map, or download
 * statement files as byte arrays, which the callers in Advanced treat as absent when null.
 */
package com.obdavio.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface FileDataService extends Remote{

    //代付
    public Map<String, Object> daifu(String  clientId, byte[] daifuFile, String sessionId, String clientIp) throws RemoteException;
    //查明细对帐单
    public byte[] chamingxi(String clientId, String sessionId, String clientIp) throws RemoteException;
    //下载网银代付清单
    public byte[] duizhangdan(String tradeDate, String sessionId, String clientIp) throws RemoteException;
}
