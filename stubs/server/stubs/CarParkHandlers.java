// Stand-in backend handler for the car park's status (CarPark/getCarParkStatus): how full the car
// park is, from its capacity, the cars in it and the thresholds in stubs/data/backend/carpark.json.
package stubs;

import com.google.gson.JsonObject;

final class CarParkHandlers {

    static void register(Backend backend) {
        backend.on("CarPark", "getCarParkStatus", call -> {
            JsonObject park = Backend.data("carpark.json").getAsJsonObject();
            double share = park.get("occupied").getAsDouble() / park.get("capacity").getAsDouble();
            boolean tr = Backend.lang(call.str("locale")).equals("tr");
            String status;
            if (share >= park.get("fullFrom").getAsDouble()) {
                status = tr ? "DOLU" : "FULL";
            } else if (share >= park.get("busyFrom").getAsDouble()) {
                status = tr ? "YOGUN" : "BUSY";
            } else {
                status = tr ? "UYGUN" : "AVAILABLE";
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("carParkStatus", status);
            return answer;
        });
    }
}
