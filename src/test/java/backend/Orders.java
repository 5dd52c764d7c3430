package backend;

import java.util.Map;

/** What the checkout tests may see of an order the app placed, and its payment status to set ("1" paid, "0" pending). */
public class Orders {

    public static Map<String, Object> info(StandInBackend backend, String id) {
        for (StandInBackend.Order o : backend.orders) if (o.id.equals(id)) return o.info;
        return null;
    }

    public static void pay(StandInBackend backend, String id, String status) {
        for (StandInBackend.Order o : backend.orders) if (o.id.equals(id)) o.paymentStatus = status;
    }
}
