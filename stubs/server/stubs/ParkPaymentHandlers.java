// Stand-in backend handlers for the car park payment (ParkPayment: ticket price and state, card
// payment with a 3-D Secure page, BKM Express wallet), Places/getPlaces and CMS/getKvkkText, from
// stubs/data/backend parkpayment.json, places.json and kvkk.json. The bank approves no payment
// unless a test's own call marks its order paid (markPaid); SMS codes are kept as sent (smsTo).
// The wallet's server (the wallet SDK stand-in) reports here the card entered for a token or ticket
// handed out, which becomes that phone's card.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No bank or SMS gateway is reached: the 3-D Secure page is built here, an order or fast payment
 * passes only after a test calls markPaid, and the SMS code is stored for smsTo rather than sent.
 */
public final class ParkPaymentHandlers {

    /** Where the 3-D Secure page sends the payer back to the app, with the order id. */
    static final String VERIFY_URL = "https://payments.example/bulutVerify";

    private static final SecureRandom RANDOM = new SecureRandom();

    /** For a test: the bank approves the order (a card order id, or a ticket's instance id for the wallet). */
    public static void markPaid(Backend backend, String orderId) {
        approved(backend).add(orderId);
    }

    /** The last SMS code sent to the phone, as the phone's owner reads it. */
    public static String smsTo(Backend backend, String phone) {
        return backend.<String>map("parkSms").get(phone);
    }

    static void register(Backend backend) {
        JsonObject data = Backend.data("parkpayment.json").getAsJsonObject();
        JsonObject tickets = data.getAsJsonObject("tickets");
        Map<String, JsonObject> cards = backend.map("parkCards");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("walletCards").entrySet()) {
            cards.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        Map<String, String> instances = backend.map("parkInstances");
        Set<String> paidTickets = ConcurrentHashMap.newKeySet();
        for (Map.Entry<String, JsonElement> e : tickets.entrySet()) {
            JsonElement paid = e.getValue().getAsJsonObject().get("paid");
            if (paid != null && paid.getAsBoolean()) paidTickets.add(e.getKey());
        }
        Map<String, String> orders = backend.map("parkOrders");
        Map<String, String> consumers = backend.map("parkConsumers");

        // A scanned ticket: a payment instance for it.
        backend.on("ParkPayment", null, call -> {
            String ticket = call.str("plate");
            if (ticket == null || !tickets.has(ticket)) {
                throw new Backend.Failure(404, text("Bilet bulunamadı.", "No such ticket."));
            }
            String instanceId = UUID.randomUUID().toString();
            instances.put(instanceId, ticket);
            JsonObject price = new JsonObject();
            price.addProperty("instanceId", instanceId);
            return price;
        });
        backend.on("ParkPayment", "getDetail", call -> {
            String ticket = ticketOf(instances, call.id);
            JsonObject t = tickets.getAsJsonObject(ticket);
            JsonObject state = new JsonObject();
            state.addProperty("isPaid", paidTickets.contains(ticket));
            state.add("price", t.get("price"));
            state.add("currencyCode", t.get("currencyCode"));
            return state;
        });
        backend.on("ParkPayment", "initializeBulutPayment", call -> {
            String ticket = payable(instances, tickets, paidTickets, call);
            String card = call.str("cardNumber");
            if (card == null || !card.matches("\\d{15,19}") || call.str("cvv") == null
                    || !call.str("cvv").matches("\\d{3,4}")) {
                throw new Backend.Failure(400, text("Kart bilgileri hatalı.", "The card details are wrong."));
            }
            String orderId = UUID.randomUUID().toString();
            orders.put(orderId, ticket);
            String verify = VERIFY_URL + "?orderId=" + orderId;
            JsonObject response = new JsonObject();
            // The page stands in for the bank's 3-D Secure step: it shows the card's last four
            // digits and submits itself at once to VERIFY_URL, so the payer is asked nothing.
            response.addProperty("htmlContent", "<html><body onload=\"document.forms[0].submit()\">"
                    + "<p>3-D Secure: **** " + card.substring(card.length() - 4) + "</p>"
                    + "<form method=\"post\" action=\"" + verify + "\"><input type=\"submit\" value=\"OK\"/></form>"
                    + "</body></html>");
            JsonObject answer = new JsonObject();
            answer.add("response", response);
            return answer;
        });
        backend.on("ParkPayment", "checkPaymentStatus", call -> {
            String ticket = orders.get(call.id == null ? "" : call.id);
            if (ticket == null) throw new Backend.Failure(404, text("Sipariş bulunamadı.", "No such order."));
            // Unlike a bank's answer, this stays false for every order until a test has passed its
            // id to markPaid.
            boolean paid = approved(backend).contains(call.id);
            if (paid) paidTickets.add(ticket);
            JsonObject answer = new JsonObject();
            answer.addProperty("isPaid", paid);
            answer.add("message", paid ? text("Ödemeniz alındı.", "Your payment is received.")
                    : text("Ödeme banka tarafından onaylanmadı.", "The bank did not approve the payment."));
            return answer;
        });

        // BKM Express: an SMS code to the phone, then the calls that carry it.
        backend.on("ParkPayment", "sendOtp", call -> {
            ticketOf(instances, call.str("instanceId"));
            String phone = call.str("phone");
            if (phone == null || !phone.matches("\\d{10}")) {
                throw new Backend.Failure(400, text("Telefon numarası hatalı.", "The phone number is wrong."));
            }
            backend.map("parkSms").put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return new JsonObject();
        });
        backend.on("ParkPayment", "isBkmExpressUser", call -> {
            ticketOf(instances, call.str("instanceId"));
            JsonObject card = cards.get(verified(backend, call));
            JsonObject answer = new JsonObject();
            answer.addProperty("isUserval", card == null);
            if (card != null) answer.add("cardInfo", card);
            return answer;
        });
        backend.on("ParkPayment", "ticketForConsumerId", call -> {
            ticketOf(instances, call.id);
            return bkmExpress("token", verified(backend, call), consumers);
        });
        backend.on("ParkPayment", "getTicketByConsumerId", call -> {
            ticketOf(instances, call.id);
            String phone = verified(backend, call);
            if (!cards.containsKey(phone)) throw noCard();
            return bkmExpress("ticket", phone, consumers);
        });
        backend.on("ParkPayment", "bkmCardEntered", call -> {
            String phone = consumers.remove(call.str("token"));
            if (phone == null) throw new Backend.Failure(404, "No such token");
            JsonObject card = new JsonObject();
            card.addProperty("first6", call.str("first6"));
            card.addProperty("last2", call.str("last2"));
            cards.put(phone, card);
            return new JsonObject();
        });
        backend.on("ParkPayment", "removeConsumer", call -> {
            ticketOf(instances, call.id);
            if (cards.remove(verified(backend, call)) == null) throw noCard();
            JsonObject answer = new JsonObject();
            answer.add("message", text("Kartınız silindi.", "Your card is deleted."));
            return answer;
        });
        backend.on("ParkPayment", "fastPayment", call -> {
            String ticket = payable(instances, tickets, paidTickets, call);
            if (!cards.containsKey(verified(backend, call))) throw noCard();
            // Approval is checked against the instance id here, so a test must mark the ticket's
            // instance paid, not a card order.
            if (!approved(backend).contains(call.id)) {
                throw new Backend.Failure(402, text("Ödeme banka tarafından onaylanmadı.", "The bank did not approve the payment."));
            }
            paidTickets.add(ticket);
            JsonObject answer = new JsonObject();
            answer.add("message", text("Ödemeniz alındı.", "Your payment is received."));
            return answer;
        });

        JsonObject places = Backend.data("places.json").getAsJsonObject();
        backend.on("Places", "getPlaces", call -> {
            String city = call.str("city");
            if (city == null) {
                JsonArray cities = new JsonArray();
                places.keySet().forEach(cities::add);
                return cities;
            }
            if (!places.has(city)) throw new Backend.Failure(404, text("İl bulunamadı.", "No such city."));
            return places.get(city);
        });
        backend.on("CMS", "getKvkkText", call -> Backend.data("kvkk.json").getAsJsonObject()
                .get(Backend.lang(call.language)));
    }

    /** The ticket's price must be due and the amount sent must be that price. */
    private static String payable(Map<String, String> instances, JsonObject tickets, Set<String> paidTickets,
            Backend.Call call) {
        String ticket = ticketOf(instances, call.id);
        if (paidTickets.contains(ticket)) {
            throw new Backend.Failure(409, text("Otopark ücreti ödenmiş.", "The amount is already paid."));
        }
        long price = tickets.getAsJsonObject(ticket).get("price").getAsLong();
        JsonElement amount = call.body.get("amount");
        if (price == 0 || amount == null || amount.getAsLong() != price) {
            throw new Backend.Failure(400, text("Tutar hatalı.", "The amount is wrong."));
        }
        return ticket;
    }

    private static String ticketOf(Map<String, String> instances, String instanceId) {
        String ticket = instanceId == null ? null : instances.get(instanceId);
        if (ticket == null) throw new Backend.Failure(404, text("Bilet bulunamadı.", "No such ticket."));
        return ticket;
    }

    /** The call's phone, once its SMS code is the one sent to that phone. */
    private static String verified(Backend backend, Backend.Call call) {
        String phone = call.str("phone");
        String sent = phone == null ? null : smsTo(backend, phone);
        if (sent == null || !sent.equals(call.str("otp"))) {
            throw new Backend.Failure(401, text("SMS kodu hatalı.", "The SMS code is wrong."));
        }
        return phone;
    }

    /** A wallet token or ticket for the phone, kept until the wallet reports the card entered with it. */
    private static JsonObject bkmExpress(String kind, String phone, Map<String, String> consumers) {
        String id = UUID.randomUUID().toString();
        consumers.put(id, phone);
        JsonObject bkm = new JsonObject();
        bkm.addProperty(kind, id);
        JsonObject answer = new JsonObject();
        answer.add("bkmExpress", bkm);
        return answer;
    }

    private static Backend.Failure noCard() {
        return new Backend.Failure(404, text("Kayıtlı kart yok.", "No card on file."));
    }

    private static JsonObject text(String tr, String en) {
        JsonObject text = new JsonObject();
        text.addProperty("tr", tr);
        text.addProperty("en", en);
        return text;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> approved(Backend backend) {
        return (Set<String>) backend.state.computeIfAbsent("parkApproved", k -> ConcurrentHashMap.newKeySet());
    }
}
