/*
 * Remote contract with one entry point, whose operation is selected by the doType string.
 */
package com.obdavio.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface TradeService extends Remote{
	public Map<String ,Object> doIt(String userID,String userKey,String ip,String sessionId,String doType,Object... args) throws RemoteException;
}
