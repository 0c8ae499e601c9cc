/* Stand-in for the payment provider's RMI server, for running and testing this library here; not the real server. */
package paystub;

import com.obdavio.rmi.FileDataService;
import com.obdavio.rmi.TradeService;

import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.rmi.registry.*;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.*;

public class PayServer implements FileDataService, TradeService {

    static PayServer server;//kept from collection
    final Map<String, String> users = new HashMap<>();
    final Map<String, List<String>> byClient = new HashMap<>(), byDate = new HashMap<>();
    final Map<String, Map<String, List<Object>>> orders = new HashMap<>();

    public static void main(String[] args) throws Exception {
        server = new PayServer();
        for (int i = 1; i < args.length; i++) {
            server.users.put(args[i].split("=")[0], args[i].split("=", 2)[1]);
        }
        Registry registry = LocateRegistry.createRegistry(Integer.parseInt(args[0]));
        Remote stub = UnicastRemoteObject.exportObject(server, 0);
        registry.rebind("FileDataService", stub);
        registry.rebind("trade", stub);
        System.out.println("PayServer listening on port " + args[0]);
    }

    public synchronized Map<String, Object> daifu(String clientId, byte[] daifuFile, String sessionId, String clientIp) {
        if (daifuFile.length == 0) {
            return answer("fail", "msg", "empty file");
        }
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int count = 0;
        for (String line : new String(daifuFile, StandardCharsets.UTF_8).split("\r?\n")) {
            if (!line.isEmpty()) {
                byClient.computeIfAbsent(clientId, k -> new ArrayList<>()).add(line);
                byDate.computeIfAbsent(date, k -> new ArrayList<>()).add(clientId + "," + line);
                count++;
            }
        }
        return answer("success", "batchNo", sessionId, "count", count, "ip", clientIp);
    }

    public synchronized byte[] chamingxi(String clientId, String sessionId, String clientIp) {
        return toBytes(byClient.get(clientId));
    }

    public synchronized byte[] duizhangdan(String tradeDate, String sessionId, String clientIp) {
        return toBytes(byDate.get(tradeDate));
    }

    public synchronized Map<String, Object> doIt(String userID, String userKey, String ip, String sessionId, String doType, Object... args) {
        Map<String, List<Object>> mine = orders.computeIfAbsent(userID, k -> new LinkedHashMap<>());
        if (userKey == null || !userKey.equals(users.get(userID))) {
            return answer("fail", "msg", "wrong key");
        } else if ("pay".equals(doType)) {
            mine.put(sessionId, Arrays.asList(args));
            return answer("success", "orderId", sessionId);
        } else if ("query".equals(doType) && args.length > 0 && mine.containsKey(args[0])) {
            return answer("success", "order", mine.get(args[0]));
        } else if ("account".equals(doType)) {
            return answer("success", "orders", new ArrayList<>(mine.keySet()));
        }
        return answer("fail", "msg", doType + " refused");
    }

    static Map<String, Object> answer(String result, Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", result);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static byte[] toBytes(List<String> lines) {
        return lines == null ? null : (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
