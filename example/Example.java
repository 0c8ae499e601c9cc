/*
 * Runs each client call once against the server at host:port and prints what it returns, ending
 * with a query on the orderId that the pay call gave back.
 */
import com.obdavio.rmi.Advanced;
import com.obdavio.rmi.DAIFU;

import java.text.SimpleDateFormat;
import java.util.*;

public class Example {

    public static void main(String[] args) throws Exception {
        // Expected arguments are host, port, batch file path, user id and user key, so the path is
        // read out of order at index 2.
        String host = args[0], port = args[1], userId = args[3], userKey = args[4], rmiIP = host + ":" + port;
        System.out.println("daifu: " + Advanced.daifu(host, port, userId, args[2]));
        System.out.println("chamingxi: " + Advanced.chamingxi(host, port, userId, "mingxi.txt"));
        System.out.println("duizhangdan: " + Advanced.duizhangdan(host, port, new SimpleDateFormat("yyyyMMdd").format(new Date()), "duizhangdan.txt"));
        Map<String, Object> paid = DAIFU.pay(userId, userKey, rmiIP, "6222", "Li Si", "100.00");
        System.out.println("pay: " + paid);
        System.out.println("query: " + DAIFU.query(userId, userKey, rmiIP, paid.get("orderId")));
        System.out.println("account: " + DAIFU.account(userId, userKey, rmiIP));
    }
}
