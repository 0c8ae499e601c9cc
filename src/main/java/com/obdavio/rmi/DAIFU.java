/*
 * Each method looks up the remote service bound as "trade" in the RMI registry at rmiIP and makes
 * one doIt call on it. The call carries the caller's credentials, this machine's IPv4 address, a
 * new session id and an operation name ("pay", "query" or "account"). The varargs are passed
 * through unchanged.
 */
package com.obdavio.rmi;

import com.obdavio.tool.Common;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * 代付的所有服务
 */
public class DAIFU {

    public static Map<String, Object> pay(String userId , String userKey , String rmiIP , Object... args) throws MalformedURLException, RemoteException, NotBoundException {
        // A fresh registry lookup runs on every call, and no port is appended here, so rmiIP must
        // include ":port" unless the registry uses the default port.
        TradeService ts = (TradeService)Naming.lookup("rmi://"+rmiIP+"/trade");//代付
        return ts.doIt(userId, userKey, Common.getV4IP(), Common.mkSessionId(), "pay", args);
    }

    public static Map<String, Object> query(String userId , String userKey , String rmiIP , Object... args) throws MalformedURLException, RemoteException, NotBoundException {
        TradeService ts = (TradeService)Naming.lookup("rmi://"+rmiIP+"/trade");//代付
        return ts.doIt(userId, userKey, Common.getV4IP(), Common.mkSessionId(), "query", args);
    }

    public static Map<String, Object> account(String userId , String userKey , String rmiIP , Object... args) throws MalformedURLException, RemoteException, NotBoundException {
        TradeService ts = (TradeService)Naming.lookup("rmi://"+rmiIP+"/trade");//代付
        return ts.doIt(userId, userKey, Common.getV4IP(), Common.mkSessionId(), "account", args);
    }

}
