package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.StubBackend.Reply;

/** The paths the stub backend answers, by area (part of the backend stand-in, see StubBackend). */
final class Routes {

    private Routes() {
    }

    static void register(StubBackend b) {
        auth(b);
        config(b);
        recorder(b);
        profile(b);
        stores(b);
        products(b);
        coupons(b);
        recipes(b);
        recipeBox(b);
        shoppingLists(b);
        pharmacy(b);
        orders(b);
        email(b);
        reviews(b);
        weeklyAd(b);
        images(b);
        inbox(b);
    }

    /** Sign-in: OAuth token (password and refresh grants), logout, profile, session confirmation. */
    private static void auth(StubBackend b) {
        b.route("POST", ".*/auth/oauth/v2/token", r -> {
            Map<String, String> f = r.form();
            JsonObject out = new JsonObject();
            if ("refresh_token".equals(f.get("grant_type"))) {
                String user = b.refreshTokens.remove(String.valueOf(f.get("refresh_token")));
                if (user == null) {
                    return Reply.json(400, StubBackend.error("invalid_grant", "Unknown refresh token"));
                }
                b.issueTokens(user, out);
                return Reply.ok(out);
            }
            JsonObject user = b.findUser(String.valueOf(f.get("username")));
            if (user == null || !user.get("password").getAsString().equals(f.get("password"))) {
                return fail(400, "invalid_grant", "The e-mail address or password is incorrect");
            }
            b.issueTokens(user.get("username").getAsString(), out);
            JsonObject login = new JsonObject();
            login.add("profile", profileDetail(b, user));
            out.add("loginResponse", login);
            return Reply.ok(out);
        });
        b.route("POST", ".*/ProfileActor/logout", r -> {
            String auth = r.header("authorization");
            if (auth != null) {
                b.accessTokens.remove(auth.substring(auth.lastIndexOf(' ') + 1));
            }
            return Reply.ok(new JsonObject());
        });
        b.route("GET", ".*/ProfileActor/getProfile", r -> {
            JsonObject user = b.user(r);
            return user == null ? unauthorized() : Reply.ok(atgProfile(b, user));
        });
        b.route("GET", ".*/SessionConfirmationActor/getSessionConfirmationNumber", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("sessionConfirmationNumber", Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE));
            return Reply.ok(out);
        });
        b.route("GET", "/atghost", r -> Reply.ok(b.object("atghost")));
    }

    /** Remote config values (read by the remote-config stand-in) and the home screen's featured content and its images. */
    private static void config(StubBackend b) {
        b.route("GET", "/remoteconfig", r -> Reply.ok(b.object("remote_config")));
        b.route("GET", "/generate_204", r -> new Reply(204, "text/plain", new byte[0]));
        b.route("GET", "/REST/v1/content/getcontent", r -> Reply.ok(b.object("featured_content")));
        b.route("GET", "/images/featured/(.+)", r -> {
            JsonElement png = b.object("featured_images").get(r.match.group(1));
            return png == null ? fail(404, "ImageNotFound", "No image " + r.path)
                    : new Reply(200, "image/png", Base64.getDecoder().decode(png.getAsString()));
        });
    }

    /** The recording SDK's config, id, session and upload paths; what is uploaded is kept in "uploads". */
    private static void recorder(StubBackend b) {
        b.route("POST", "/api/app/conf", r -> {
            keep(b, r);
            return Reply.ok(b.array("recorder_config"));
        });
        b.route("GET", "/api/app/(generateudid|generatesessionid)", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("id", UUID.randomUUID().toString());
            return Reply.ok(out);
        });
        b.route("POST", "/api/session/create", r -> {
            keep(b, r);
            JsonObject out = new JsonObject();
            out.addProperty("sessionId", UUID.randomUUID().toString());
            return Reply.ok(out);
        });
        b.route("POST", "/api/(session/finish|track/uploadbulkrequests|track/log|track/add|session/SetUserID|session/SaveDeviceToken|crash/reportandroid)", r -> {
            keep(b, r);
            return Reply.ok(new JsonObject());
        });
    }

    // ---- profile: registration, update, passwords ----

    /** Registration, profile update and details, password change, forgot and reset. */
    private static void profile(StubBackend b) {
        b.route("POST", ".*/ProfileActor/create", r -> {
            JsonObject details = obj(r.json(), "profileDetails");
            String email = s(details, "email");
            String password = s(details, "password");
            if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
                return fail(400, "MissingFields", "E-mail address and password are required");
            }
            if (s(details, "confirmEmail") != null && !email.equalsIgnoreCase(s(details, "confirmEmail"))) {
                return fail(400, "EmailMismatch", "The e-mail addresses do not match");
            }
            if (s(details, "confirmPassword") != null && !password.equals(s(details, "confirmPassword"))) {
                return fail(400, "PasswordMismatch", "The passwords do not match");
            }
            if (b.findUser(email) != null) {
                return fail(400, "DuplicateEmail", "An account with this e-mail address already exists");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("firstName", s(details, "firstName"));
            profile.addProperty("lastName", s(details, "lastName"));
            profile.addProperty("email", email);
            profile.addProperty("phoneNumber", s(details, "phoneNumber"));
            profile.addProperty("zipCode", s(details, "zipCode"));
            profile.addProperty("preferredStoreId", s(details, "preferredStore"));
            profile.addProperty("profileId", Long.toString(1000001L + b.array("users").size()));
            profile.addProperty("dcEnrolled", false);
            profile.addProperty("vppActive", false);
            profile.addProperty("pharmacyUser", false);
            profile.addProperty("temporaryPassword", false);
            profile.add("emailSubscription", new JsonArray());
            JsonArray answers = r.json().getAsJsonArray("personalizationDetails");
            profile.add("personalizationAnswers", answers == null ? new JsonArray() : answers);
            JsonObject user = new JsonObject();
            user.addProperty("username", email);
            user.addProperty("password", password);
            user.add("profile", profile);
            user.addProperty("vppId", "");
            user.add("clippedCoupons", new JsonArray());
            user.add("redeemedCoupons", new JsonArray());
            user.addProperty("lifetimeBalance", "0.00");
            user.addProperty("lifetimeClips", "0");
            b.array("users").add(user);
            return Reply.ok(new JsonObject());
        });
        b.route("POST", ".*/ProfileActor/update", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            // the older profile screen sends its fields under profileDetails and only the e-mails chosen as personalizationDetails
            if (body.has("profileDetails") && body.get("profileDetails").isJsonObject()) {
                JsonArray subscriptions = new JsonArray();
                for (JsonElement e : body.has("personalizationDetails") ? body.getAsJsonArray("personalizationDetails") : new JsonArray()) {
                    subscriptions.add(subscription(s(e.getAsJsonObject(), "questionId"), s(e.getAsJsonObject(), "answerId")));
                }
                user.getAsJsonObject("profile").add("emailSubscription", subscriptions);
                body = body.getAsJsonObject("profileDetails");
            }
            JsonObject profile = user.getAsJsonObject("profile");
            String email = s(body, "email");
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(user.get("username").getAsString())) {
                if (b.findUser(email) != null) {
                    return fail(400, "DuplicateEmail", "An account with this e-mail address already exists");
                }
                rename(b, user, email);
                profile.addProperty("email", email);
            }
            copy(body, "firstName", profile, "firstName");
            copy(body, "lastName", profile, "lastName");
            String store = s(body, "preferredStore");
            if (store != null && !store.isEmpty()) {
                if (store(b, store) == null) {
                    return fail(400, "InvalidStore", "No such store: " + store);
                }
                profile.addProperty("preferredStoreId", store);
            }
            return Reply.ok(atgProfile(b, user));
        }));
        b.route("POST", ".*/ProfileActor/updateDetails", signedIn(b, (r, user) -> {
            JsonObject values = obj(obj(r.json(), "questionAnswerMap"), "atg-rest-values");
            JsonObject kept = obj(user.getAsJsonObject("profile"), "personalizationValues");
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                kept.add(e.getKey(), e.getValue());
            }
            user.getAsJsonObject("profile").add("personalizationValues", kept);
            // e-mail subscriptions: each key is a question id and an answer id (6 digits each); an empty value unsubscribes
            JsonArray subscriptions = user.getAsJsonObject("profile").getAsJsonArray("emailSubscription");
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                if (!e.getKey().matches("\\d{12}")) {
                    continue;
                }
                String question = e.getKey().substring(0, 6);
                for (int i = subscriptions.size() - 1; i >= 0; i--) {
                    if (question.equals(s(subscriptions.get(i).getAsJsonObject(), "id"))) {
                        subscriptions.remove(i);
                    }
                }
                subscriptions.add(subscription(question, e.getValue().getAsString()));
            }
            return Reply.ok(atgProfile(b, user));
        }));
        b.route("POST", ".*/ProfileActor/changePassword", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            // a temporary password is changed with the pair inside profileDetails (ChangeTemporaryPassword)
            if (body.has("profileDetails")) {
                body = body.getAsJsonObject("profileDetails");
            }
            if (!user.get("password").getAsString().equals(s(body, "oldPassword"))) {
                return fail(400, "InvalidPassword", "The current password is incorrect");
            }
            String next = s(body, "newPassword");
            if (next == null || next.isEmpty()) {
                return fail(400, "MissingFields", "A new password is required");
            }
            user.addProperty("password", next);
            user.getAsJsonObject("profile").addProperty("temporaryPassword", false);
            return Reply.ok(new JsonObject());
        }));
        b.route("POST", ".*/(ProfileActor/forgotPassword|profile/forgotpassword)", r -> {
            JsonObject body = r.json();
            String email = s(body, "email");
            JsonObject user = email == null ? null : b.findUser(email);
            if (user == null) {
                return fail(404, "UserNotFound", "No account uses this e-mail address");
            }
            // a pharmacy account is confirmed with the patient's date of birth and the last 4 digits of the phone number
            JsonObject profile = user.getAsJsonObject("profile");
            if (profile.has("pharmacyUser") && profile.get("pharmacyUser").getAsBoolean()) {
                String dob = s(body, "dateOfBirth");
                String phone = s(body, "phone");
                if (dob == null || phone == null) {
                    return fail(400, "ERR_081", "Enter your date of birth and the last 4 digits of your phone number");
                }
                JsonObject patient = null;
                for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                    if (user.get("username").getAsString().equals(s(e.getAsJsonObject(), "owner"))) {
                        patient = e.getAsJsonObject();
                    }
                }
                if (patient == null || !sameDay(dob, s(patient, "dateOfBirth")) || phone.length() != 4
                        || !String.valueOf(s(profile, "phoneNumber")).endsWith(phone)) {
                    return fail(400, "ERR_082", "The date of birth or phone number does not match this account");
                }
            }
            String token = UUID.randomUUID().toString();
            user.addProperty("resetToken", token);
            JsonObject sent = new JsonObject();
            sent.addProperty("email", user.get("username").getAsString());
            sent.addProperty("link", "http://www.grocer.example/reset-password?t=" + token);
            // No mail is sent: the reset link is only appended to the outbox data, and the token
            // it carries is what resetPassword looks for.
            b.object("outbox").getAsJsonArray("passwordResets").add(sent);
            return Reply.ok(new JsonObject());
        });
        b.route("POST", ".*/ProfileActor/resetPassword", r -> {
            JsonObject body = r.json();
            String token = s(body, "token");
            String password = s(body, "password");
            for (JsonElement e : b.array("users")) {
                JsonObject user = e.getAsJsonObject();
                if (token != null && token.equals(s(user, "resetToken")) && password != null && !password.isEmpty()) {
                    user.addProperty("password", password);
                    user.add("resetToken", null);
                    user.getAsJsonObject("profile").addProperty("temporaryPassword", false);
                    return Reply.ok(new JsonObject());
                }
            }
            return fail(400, "InvalidToken", "The reset link is no longer valid");
        });
    }

    /** An e-mail subscription as the profile lists it: its question id, and the chosen answer (none when unsubscribed). */
    private static JsonObject subscription(String question, String answerId) {
        JsonArray answer = new JsonArray();
        if (answerId != null && !answerId.isEmpty()) {
            JsonObject yes = new JsonObject();
            yes.addProperty("id", Integer.parseInt(answerId));
            yes.addProperty("answer", "Yes");
            yes.addProperty("userSelected", true);
            answer.add(yes);
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", question);
        subscription.add("answer", answer);
        return subscription;
    }

    /** The user's profile as the app's ProfileDetail reads it: preferred store, recipe folders and subscriptions filled in. */
    static JsonObject profileDetail(StubBackend b, JsonObject user) {
        JsonObject p = user.getAsJsonObject("profile").deepCopy();
        JsonObject store = store(b, s(p, "preferredStoreId"));
        p.add("preferredStoreDetails", store == null ? null : store.deepCopy());
        JsonArray folders = new JsonArray();
        for (JsonElement f : folders(b, user)) {
            folders.add(folderSummary(f.getAsJsonObject()));
        }
        p.add("recipeFolders", folders);
        if (!p.has("emailSubscription")) {
            p.add("emailSubscription", new JsonArray());
        }
        JsonObject personalization = new JsonObject();
        personalization.add("emailSubscription", p.get("emailSubscription"));
        p.add("personalizationDetail", personalization);
        return p;
    }

    /** The AtgProfile shape: {"profile": ProfileDetail}. */
    static JsonObject atgProfile(StubBackend b, JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("profile", profileDetail(b, user));
        return out;
    }

    /** Changes a user's sign-in name, moving the tokens and the per-user data kept under the old name. */
    private static void rename(StubBackend b, JsonObject user, String next) {
        String old = user.get("username").getAsString();
        user.addProperty("username", next);
        b.accessTokens.replaceAll((t, n) -> n.equalsIgnoreCase(old) ? next : n);
        b.refreshTokens.replaceAll((t, n) -> n.equalsIgnoreCase(old) ? next : n);
        for (String file : new String[]{"shopping_lists", "recipe_box"}) {
            JsonObject all = b.object(file);
            if (all.has(old)) {
                all.add(next, all.remove(old));
            }
        }
        for (JsonElement e : b.array("orders")) {
            if (old.equals(s(e.getAsJsonObject(), "owner"))) {
                e.getAsJsonObject().addProperty("owner", next);
            }
        }
        for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
            if (old.equals(s(e.getAsJsonObject(), "owner"))) {
                e.getAsJsonObject().addProperty("owner", next);
            }
        }
    }

    // ---- stores ----

    /** Store search by zip code, city or point (features and range as the request says), store detail, preferred store. */
    private static void stores(StubBackend b) {
        b.route("POST", ".*/REST/[^/]+/store/locate", r -> {
            JsonObject body = r.json();
            String zip = s(body, "zipcode");
            double lat = num(body, "latitude");
            double lon = num(body, "longitude");
            boolean byZip = zip != null && !zip.trim().isEmpty();
            JsonArray centre = byZip ? b.object("zipcodes").getAsJsonArray(zip.trim()) : null;
            if (centre != null) {
                lat = centre.get(0).getAsDouble();
                lon = centre.get(1).getAsDouble();
            }
            // The app sends the feature ids as "[1107,2102,]" and may send a product id beside them; a plain
            // number is taken as the range in miles.
            Set<String> features = new HashSet<>();
            double range = 100;
            String productId = null;
            String[] fields = {s(body, "range"), s(body, "filters")};
            for (int i = 0; i < fields.length; i++) {
                if (fields[i] == null || fields[i].trim().isEmpty()) {
                    continue;
                }
                String f = fields[i].trim();
                if (f.startsWith("[")) {
                    for (String id : f.replaceAll("[\\[\\]\\s]", "").split(",")) {
                        if (!id.isEmpty()) {
                            features.add(id);
                        }
                    }
                } else if (i == 0 && f.matches("\\d+(\\.\\d+)?")) {
                    range = Double.parseDouble(f);
                } else {
                    productId = f;
                }
            }
            JsonObject product = productId == null ? null : product(b, productId);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.array("stores")) {
                JsonObject store = e.getAsJsonObject().deepCopy();
                if (byZip && centre == null) {
                    if (!zip.trim().equals(s(store, "zipCode")) && !zip.trim().equalsIgnoreCase(s(store, "storeCity"))) {
                        continue;
                    }
                    store.addProperty("distance", 0.0);
                } else {
                    double d = miles(lat, lon, num(store, "latitude"), num(store, "longitude"));
                    if (d > range) {
                        continue;
                    }
                    store.addProperty("distance", Math.round(d * 10) / 10.0);
                }
                if (!storeFeatures(store).containsAll(features)) {
                    continue;
                }
                if (product != null && !product.getAsJsonObject("storeLocations").has(s(store, "storeId"))) {
                    continue;
                }
                found.add(store);
            }
            found.sort(Comparator.comparingDouble(o -> num(o, "distance")));
            JsonArray stores = new JsonArray();
            found.forEach(stores::add);
            JsonObject out = new JsonObject();
            out.add("stores", stores);
            return Reply.ok(out);
        });
        b.route("GET", ".*/REST/[^/]+/store/([^/]+)", r -> {
            JsonObject store = store(b, r.match.group(1));
            return store == null ? fail(404, "StoreNotFound", "No such store") : Reply.ok(store);
        });
        b.route("PUT", ".*/commerce-api/v1/profile/preferredStore", signedIn(b, (r, user) -> {
            String id = s(r.json(), "storeId");
            if (store(b, id) == null) {
                return fail(400, "InvalidStore", "No such store: " + id);
            }
            user.getAsJsonObject("profile").addProperty("preferredStoreId", id);
            return Reply.ok(new JsonObject());
        }));
    }

    static JsonObject store(StubBackend b, String id) {
        for (JsonElement e : b.array("stores")) {
            if (e.getAsJsonObject().get("storeId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> storeFeatures(JsonObject store) {
        Set<String> ids = new HashSet<>();
        JsonArray areas = obj(store, "areas").getAsJsonArray("area");
        for (JsonElement area : areas == null ? new JsonArray() : areas) {
            for (JsonElement f : area.getAsJsonObject().getAsJsonArray("feature")) {
                ids.add(s(f.getAsJsonObject(), "ID"));
            }
        }
        return ids;
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- products ----

    /** Category tree, products by category and by keyword (with N/Ns/Nf/No refinements), product detail, coupons for products. */
    private static void products(StubBackend b) {
        b.route("GET", ".*/ProductCatalogActor/categoryList", r -> {
            String parent = blankToNull(r.query.get("categoryId"));
            JsonArray categories = new JsonArray();
            for (JsonElement e : b.object("categories").getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (Objects.equals(parent, s(c, "parentId"))) {
                    JsonObject out = c.deepCopy();
                    out.remove("parentId");
                    categories.add(out);
                }
            }
            JsonObject contents = new JsonObject();
            contents.addProperty("categoryNValue", parent == null ? "0" : parent);
            contents.add("categories", categories);
            JsonObject out = new JsonObject();
            out.add("contents", contents);
            return Reply.ok(out);
        });
        b.route("GET", ".*/ProductCatalogActor/getCategory", r -> {
            String id = r.query.get("categoryId");
            JsonObject category = category(b, id);
            if (category == null) {
                return fail(404, "CategoryNotFound", "No such category");
            }
            JsonObject out = new JsonObject();
            out.add("category", named(s(category, "categoryName")));
            JsonArray children = new JsonArray();
            for (JsonElement e : b.object("categories").getAsJsonArray("categories")) {
                if (id.equals(s(e.getAsJsonObject(), "parentId"))) {
                    children.add(named(s(e.getAsJsonObject(), "categoryName")));
                }
            }
            // A leaf lists its products and no child categories; a parent the other way round.
            if (children.size() == 0) {
                JsonArray products = new JsonArray();
                for (JsonElement p : b.array("products")) {
                    if (p.getAsJsonObject().getAsJsonArray("categoryIds").contains(new JsonPrimitive(id))) {
                        products.add(new JsonObject());
                    }
                }
                out.add("childCategories", null);
                out.add("childProducts", products);
            } else {
                out.add("childCategories", children);
                out.add("childProducts", null);
            }
            return Reply.ok(out);
        });
        b.route("GET", ".*/ProductCatalogActor/categoryProducts", r -> {
            String id = r.query.get("categoryId");
            JsonObject user = b.user(r);
            return Reply.ok(productSearch(b, r, id, p -> p.getAsJsonArray("categoryIds").contains(new JsonPrimitive(id)), user));
        });
        b.route("GET", ".*/ProductCatalogActor/searchProducts", r -> {
            String q = r.query.getOrDefault("q", "").trim().toLowerCase();
            JsonObject user = b.user(r);
            return Reply.ok(productSearch(b, r, null, p -> matchesProduct(p, q), user));
        });
        b.route("GET", ".*/ProductCatalogActor/getProduct", r -> {
            JsonObject p = product(b, r.query.get("productId"));
            if (p == null) {
                return fail(404, "ProductNotFound", "No such product");
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("product", productFor(b, p, r.query.get("storeId")));
            JsonObject out = new JsonObject();
            out.add("productWrapper", wrapper);
            return Reply.ok(out);
        });
        b.route("POST", ".*/coupon/couponsForProducts", r -> {
            JsonArray upcs = r.json().getAsJsonArray("upcs");
            Set<String> wanted = new HashSet<>();
            if (upcs != null) {
                // The app sends its child sku ids here: each is matched through its product's UPC.
                upcs.forEach(u -> {
                    JsonObject p = product(b, u.getAsString());
                    wanted.add(upc(p != null ? s(p, "twelveDigitUPC") : u.getAsString()));
                });
            }
            JsonObject user = b.user(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : b.object("coupons").getAsJsonArray("coupons")) {
                for (JsonElement u : e.getAsJsonObject().getAsJsonArray("upcs")) {
                    if (wanted.contains(upc(u.getAsString()))) {
                        list.add(couponFor(e.getAsJsonObject(), user));
                        break;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("listOfCoupons", list);
            return Reply.ok(out);
        });
    }

    /** The app asks for a page by its offset (No) alone and loads the next only after a full page of 32. */
    private static final int PRODUCT_PAGE = 32;

    /** The ProductSearchResponse shape for the products that pass the filter, then N (brand), Nf (on sale), Ns (sort), No (offset). */
    private static JsonObject productSearch(StubBackend b, StubBackend.Request r, String categoryId,
                                            Predicate<JsonObject> keep, JsonObject user) {
        String storeId = r.query.get("storeId");
        if (storeId == null && user != null) {
            storeId = s(user.getAsJsonObject("profile"), "preferredStoreId");
        }
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement e : b.array("products")) {
            if (keep.test(e.getAsJsonObject())) {
                matched.add(e.getAsJsonObject());
            }
        }
        // Brand refinements are counted before N narrows the list, so the other brands stay selectable.
        Set<String> brands = new HashSet<>();
        String n = r.query.get("N");
        if (n != null) {
            brands.addAll(Arrays.asList(n.trim().split("[ +]+")));
        }
        Map<String, Integer> brandCounts = new TreeMap<>();
        for (JsonObject p : matched) {
            brandCounts.merge(s(p, "brand"), 1, Integer::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        String nf = r.query.get("Nf");
        for (JsonObject p : matched) {
            if (n != null && !n.trim().isEmpty() && !brands.contains(slug(s(p, "brand")))) {
                continue;
            }
            if (nf != null && nf.startsWith("onSale") && !p.get("onSale").getAsBoolean()) {
                continue;
            }
            list.add(p);
        }
        String ns = r.query.get("Ns");
        if (ns != null && !ns.isEmpty()) {
            Comparator<JsonObject> order = ns.startsWith("price")
                    ? Comparator.comparingDouble(p -> Double.parseDouble(s(p, "salePrice")))
                    : Comparator.comparing(p -> s(p, "displayName"));
            list.sort(ns.endsWith("|1") ? order.reversed() : order);
        }
        int offset = intOr(r.query.get("No"), 0);
        JsonArray products = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + PRODUCT_PAGE); i++) {
            products.add(productFor(b, list.get(i), storeId));
        }
        JsonArray dims = new JsonArray();
        JsonArray brandRefs = new JsonArray();
        int i = 0;
        for (Map.Entry<String, Integer> e : brandCounts.entrySet()) {
            brandRefs.add(refinement(slug(e.getKey()), e.getKey(), e.getValue(), brands.contains(slug(e.getKey())), ++i == brandCounts.size(), false));
        }
        dims.add(dimension("Brand", "N", brandRefs));
        JsonArray sorts = new JsonArray();
        String[][] sortIds = {{"displayName|0", "Name: A to Z"}, {"displayName|1", "Name: Z to A"}, {"price|0", "Price: low to high"}, {"price|1", "Price: high to low"}};
        for (int k = 0; k < sortIds.length; k++) {
            sorts.add(refinement(sortIds[k][0], sortIds[k][1], 0, sortIds[k][0].equals(ns), k == sortIds.length - 1, true));
        }
        dims.add(dimension("Sort By", "Ns", sorts));
        JsonArray deals = new JsonArray();
        deals.add(refinement("onSale|EQ 1", "On sale", (int) list.stream().filter(p -> p.get("onSale").getAsBoolean()).count(), nf != null, true, true));
        dims.add(dimension("Deals", "Nf", deals));
        JsonObject contents = new JsonObject();
        contents.addProperty("searchTerm", r.query.get("q"));
        contents.addProperty("categoryNValue", categoryId);
        contents.addProperty("numberOfProducts", list.size());
        contents.addProperty("maxNumberOfProductPages", (list.size() + PRODUCT_PAGE - 1) / PRODUCT_PAGE);
        contents.addProperty("numberOfRecipes", 0);
        contents.addProperty("maxNumberOfRecipePages", 0);
        contents.add("products", products);
        contents.add("recipes", new JsonArray());
        contents.add("dimensionList", dims);
        JsonObject out = new JsonObject();
        out.add("contents", contents);
        return out;
    }

    private static JsonObject refinement(String id, String name, int count, boolean selected, boolean last, boolean single) {
        JsonObject o = new JsonObject();
        o.addProperty("refinementId", id);
        o.addProperty("refinementName", name);
        o.addProperty("count", count);
        o.addProperty("isSelected", selected);
        o.addProperty("isLast", last);
        o.addProperty("isSingleSelect", single);
        return o;
    }

    private static JsonObject dimension(String name, String param, JsonArray refinements) {
        JsonObject o = new JsonObject();
        o.addProperty("dimensionName", name);
        o.addProperty("dimensionParam", param);
        o.add("refinements", refinements);
        o.addProperty("refinementCount", refinements.size());
        return o;
    }

    private static boolean matchesProduct(JsonObject p, String q) {
        if (q.isEmpty()) {
            return false;
        }
        if (q.matches("\\d+")) {
            return upc(q).equals(upc(s(p, "twelveDigitUPC"))) || q.equals(s(p, "productId"));
        }
        String text = (s(p, "displayName") + " " + s(p, "brand") + " " + s(p, "description")).toLowerCase();
        for (String word : q.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** A product by product id, sku id or UPC. */
    static JsonObject product(StubBackend b, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : b.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(s(p, "productId")) || id.equals(s(obj(p, "defaultSkuId"), "skuId"))
                    || (id.matches("\\d{6,}") && upc(id).equals(upc(s(p, "twelveDigitUPC"))))) {
                return p;
            }
        }
        return null;
    }

    /** A product as the app's Product model reads it, for one store: its aisle there and the coupons on it. */
    private static JsonObject productFor(StubBackend b, JsonObject p, String storeId) {
        JsonObject out = p.deepCopy();
        JsonObject locations = (JsonObject) out.remove("storeLocations");
        out.remove("categoryIds");
        out.remove("imageSet");
        out.addProperty("storeId", storeId);
        out.addProperty("location", storeId != null && locations.has(storeId) ? locations.get(storeId).getAsString() : "");
        boolean stocked = storeId == null || locations.has(storeId);
        out.addProperty("stockAvailable", stocked);
        out.addProperty("stock", stocked ? "IN_STOCK" : "OUT_OF_STOCK");
        for (JsonElement sku : out.getAsJsonArray("childSkus")) {
            sku.getAsJsonObject().addProperty("storeId", storeId);
            sku.getAsJsonObject().addProperty("inStock", stocked);
        }
        JsonArray couponIds = new JsonArray();
        for (JsonElement c : b.object("coupons").getAsJsonArray("coupons")) {
            for (JsonElement u : c.getAsJsonObject().getAsJsonArray("upcs")) {
                if (upc(u.getAsString()).equals(upc(s(p, "twelveDigitUPC")))) {
                    couponIds.add(c.getAsJsonObject().get("couponID").getAsString());
                }
            }
        }
        out.add("couponIds", couponIds);
        return out;
    }

    private static JsonObject category(StubBackend b, String id) {
        for (JsonElement e : b.object("categories").getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("displayName", name);
        return o;
    }

    private static String upc(String code) {
        return code == null ? "" : code.replaceFirst("^0+", "");
    }

    private static String slug(String text) {
        return text == null ? "" : text.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    // ---- digital coupons ----

    /** Sort options, account information, counts, all/mine/ordered/search lists, detail, clip, lifetime balance, registration and SMS. */
    private static void coupons(StubBackend b) {
        b.route("GET", ".*/coupon/sort/options", r -> Reply.ok(b.object("coupons").get("sortOptions")));
        b.route("GET", ".*/CustomerAccountService/accountInformation", signedIn(b, (r, user) -> {
            return Reply.ok(accountInformation(user));
        }));
        b.route("GET", ".*/coupon/counts", r -> {
            JsonObject user = b.user(r);
            JsonArray all = b.object("coupons").getAsJsonArray("coupons");
            Set<Integer> clipped = clipped(user);
            JsonObject out = new JsonObject();
            double savings = 0;
            double clippedSavings = 0;
            int featured = 0;
            int targeted = 0;
            Map<String, Integer> perCategory = new LinkedHashMap<>();
            for (JsonElement e : b.object("coupons").getAsJsonArray("categories")) {
                perCategory.put(s(e.getAsJsonObject(), "categoryCode"), 0);
            }
            for (JsonElement e : all) {
                JsonObject c = e.getAsJsonObject();
                savings += num(c, "faceValue");
                if (clipped.contains(c.get("couponID").getAsInt())) {
                    clippedSavings += num(c, "faceValue");
                }
                featured += "FEATURED".equals(s(c, "couponType")) ? 1 : 0;
                targeted += "TARGETED".equals(s(c, "couponType")) ? 1 : 0;
                for (JsonElement cat : c.getAsJsonArray("categoryList")) {
                    perCategory.merge(s(cat.getAsJsonObject(), "categoryCode"), 1, Integer::sum);
                }
            }
            out.addProperty("totalCouponsAvailable", all.size());
            out.addProperty("totalAvailableSavings", Math.round(savings * 100) / 100.0);
            out.addProperty("totalClippedCoupons", clipped.size());
            out.addProperty("totalClippedSavings", Math.round(clippedSavings * 100) / 100.0);
            out.addProperty("totalRedeemedCoupons", user == null ? 0 : user.getAsJsonArray("redeemedCoupons").size());
            out.addProperty("totalFeaturedCoupons", featured);
            out.addProperty("totalTargetedCoupons", targeted);
            out.addProperty("totalStandardCoupons", all.size() - featured - targeted);
            JsonArray categoryInfo = new JsonArray();
            for (JsonElement e : b.object("coupons").getAsJsonArray("categories")) {
                JsonObject c = new JsonObject();
                String code = s(e.getAsJsonObject(), "categoryCode");
                c.addProperty("categoryType", "FILTER");
                c.addProperty("categoryCode", code);
                c.addProperty("categoryDescription", s(e.getAsJsonObject(), "categoryDescription"));
                c.addProperty("categoryCount", perCategory.get(code));
                categoryInfo.add(c);
            }
            out.add("categoryInfo", categoryInfo);
            out.add("filterInfo", new JsonArray());
            return Reply.ok(out);
        });
        b.route("GET", ".*/coupon/coupons", r -> {
            List<JsonObject> list = new ArrayList<>();
            b.object("coupons").getAsJsonArray("coupons").forEach(e -> list.add(e.getAsJsonObject()));
            return Reply.ok(couponPage(list, intOr(r.query.get("allIndex"), 0), intOr(r.query.get("allCount"), 25), b.user(r)));
        });
        b.route("GET", ".*/coupon/(customer|redeemed)", signedIn(b, (r, user) -> {
            Set<Integer> ids = new HashSet<>();
            user.getAsJsonArray("customer".equals(r.match.group(1)) ? "clippedCoupons" : "redeemedCoupons").forEach(e -> ids.add(e.getAsInt()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.object("coupons").getAsJsonArray("coupons")) {
                if (ids.contains(e.getAsJsonObject().get("couponID").getAsInt())) {
                    list.add(e.getAsJsonObject());
                }
            }
            return Reply.ok(couponPage(list, 0, list.size(), user));
        }));
        b.route("GET", ".*/coupon/ordered", r -> {
            List<JsonObject> list = new ArrayList<>();
            b.object("coupons").getAsJsonArray("coupons").forEach(e -> list.add(e.getAsJsonObject()));
            String type = r.query.getOrDefault("requestType", "FILTER");
            String code = r.query.getOrDefault("requestCode", "00");
            if ("FILTER".equals(type) && !"00".equals(code)) {
                list.removeIf(c -> {
                    for (JsonElement cat : c.getAsJsonArray("categoryList")) {
                        if (code.equals(s(cat.getAsJsonObject(), "categoryCode"))) {
                            return false;
                        }
                    }
                    return true;
                });
            } else if ("SORT".equals(type)) {
                switch (code) {
                    case "02":
                        list.sort(Comparator.comparing(c -> s(c, "couponExpirationDate")));
                        break;
                    case "03":
                        list.sort(Comparator.comparingDouble((JsonObject c) -> num(c, "faceValue")).reversed());
                        break;
                    case "04":
                        list.sort(Comparator.comparing((JsonObject c) -> s(c, "couponStartDate")).reversed());
                        break;
                    default:
                        list.sort(Comparator.comparingInt(c -> c.get("displaySequence").getAsInt()));
                }
            }
            return Reply.ok(couponPage(list, intOr(r.query.get("index"), 0), intOr(r.query.get("count"), 25), b.user(r)));
        });
        b.route("GET", ".*/coupon/customer/balance", signedIn(b, (r, user) -> {
            JsonObject out = new JsonObject();
            out.addProperty("lifetimeBalance", s(user, "lifetimeBalance"));
            out.addProperty("lifetimeClips", s(user, "lifetimeClips"));
            return Reply.ok(out);
        }));
        b.route("POST", ".*/coupon/couponDetails", r -> {
            JsonObject c = coupon(b, s(r.json(), "couponId"));
            return c == null ? fail(404, "CouponNotFound", "No such coupon") : Reply.ok(couponFor(c, b.user(r)));
        });
        b.route("POST", ".*/coupon/clip", signedIn(b, (r, user) -> {
            JsonObject c = coupon(b, s(r.json(), "couponId"));
            if (c == null) {
                return fail(404, "CouponNotFound", "No such coupon");
            }
            int id = c.get("couponID").getAsInt();
            if (!clipped(user).contains(id)) {
                user.getAsJsonArray("clippedCoupons").add(id);
                c.addProperty("totalClipCount", c.get("totalClipCount").getAsInt() + 1);
                user.addProperty("lifetimeClips", Integer.toString(intOr(s(user, "lifetimeClips"), 0) + 1));
            }
            return Reply.ok(new JsonObject());
        }));
        b.route("GET", ".*/coupon/search", r -> {
            String text = r.query.getOrDefault("text", "").trim().toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.object("coupons").getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!text.isEmpty() && (s(c, "couponDescription") + " " + s(c, "savingsDescription")).toLowerCase().contains(text)) {
                    list.add(c);
                }
            }
            JsonObject out = new JsonObject();
            JsonArray page = couponPage(list, intOr(r.query.get("index"), 0), intOr(r.query.get("count"), 25), b.user(r));
            out.addProperty("availableCoupons", list.size());
            out.addProperty("returnedCoupons", page.size());
            out.add("couponList", page);
            return Reply.ok(out);
        });
        b.route("POST", ".*/v2/CustomerRegistration", signedIn(b, (r, user) -> {
            JsonObject reg = obj(r.json(), "CustRegistration");
            JsonObject profile = user.getAsJsonObject("profile");
            profile.addProperty("dcEnrolled", true);
            profile.addProperty("vppActive", true);
            if (s(user, "vppId") == null || s(user, "vppId").isEmpty()) {
                user.addProperty("vppId", Long.toString(880000000L + b.array("users").size()));
            }
            user.addProperty("textOptIn", "Y".equalsIgnoreCase(s(reg, "OPT_IN_SW_TXT")));
            b.object("outbox").getAsJsonArray("couponRegistrations").add(r.json());
            return Reply.ok(new JsonObject());
        }));
        b.route("POST", ".*/SmsService/listSubscriptions", r -> {
            String mdn = s(obj(obj(obj(r.json(), "listSubscriptions-request"), "listSubscriptions-request"), "list-subscriptions-request"), "mdn");
            JsonObject subs = b.object("outbox").getAsJsonObject("smsSubscriptions");
            JsonObject status = new JsonObject();
            status.addProperty("success", mdn != null);
            status.addProperty("verified", mdn != null && subs.has(mdn) && subs.get(mdn).getAsBoolean());
            JsonObject out = new JsonObject();
            out.add("listsubscriptionsresponse", status);
            return Reply.ok(out);
        });
        b.route("POST", ".*/SmsService/modifySubscriptions", r -> {
            String mdn = s(obj(r.json(), "modify-subscriptions-request"), "mdn");
            if (mdn == null || mdn.isEmpty()) {
                return fail(400, "MissingFields", "A mobile number is required");
            }
            JsonObject subs = b.object("outbox").getAsJsonObject("smsSubscriptions");
            if (!subs.has(mdn)) {
                // A new number is stored as not verified and no SMS goes out, so listSubscriptions
                // answers verified false for it; nothing in these routes sets it to true.
                subs.addProperty(mdn, false);
            }
            return Reply.ok(new JsonObject());
        });
    }

    private static JsonObject accountInformation(JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        boolean enrolled = profile.get("dcEnrolled").getAsBoolean();
        JsonObject reply = new JsonObject();
        JsonArray participation = new JsonArray();
        JsonObject program = new JsonObject();
        program.addProperty("STATUS", enrolled ? "A" : "I");
        program.addProperty("PART_TYPE_CD", 1);
        program.addProperty("PARTIC_ID", 1);
        JsonArray types = new JsonArray();
        for (String desc : new String[]{"DCC", "TEXT"}) {
            boolean on = "DCC".equals(desc) ? enrolled : user.has("textOptIn") && user.get("textOptIn").getAsBoolean();
            if (!on) {
                continue; // no participation of this type: the app reads the user as not registered for it ("I" would mean a sign-up awaiting its SMS confirmation)
            }
            JsonObject t = new JsonObject();
            t.addProperty("STATUS", "A");
            t.addProperty("PARTICIPATION_TYPE_DESC", desc);
            t.addProperty("PART_TYP_CD", desc);
            types.add(t);
        }
        program.add("PARTICIPATION_TYPE", types);
        participation.add(program);
        reply.add("PROGRAM_PARTICIPATION", participation);
        JsonObject customer = new JsonObject();
        customer.addProperty("FIRST_NAME", s(profile, "firstName"));
        customer.addProperty("LAST_NAME", s(profile, "lastName"));
        customer.addProperty("CUSTOMER_ID", Integer.parseInt(s(profile, "profileId")));
        customer.addProperty("PRIMARY_CUSTOMER_SWITCH", "Y");
        customer.add("CUSTOMER_ADDRESS", new JsonArray());
        JsonArray customers = new JsonArray();
        customers.add(customer);
        reply.add("CUSTOMER", customers);
        JsonArray accounts = new JsonArray();
        String vpp = s(user, "vppId");
        if (vpp != null && !vpp.isEmpty()) {
            JsonObject account = new JsonObject();
            account.addProperty("ACCOUNT_TYPE_CD", "VPP");
            account.addProperty("PROGRAM_ACCOUNT_STATUS_CD", profile.get("vppActive").getAsBoolean() ? "P" : "I");
            account.addProperty("PROGRAM_ACCOUNT_ALPHA_ID", vpp);
            account.addProperty("PROGRAM_ACCOUNT_ID", vpp);
            account.addProperty("HEBDOTCOM_ID", Long.parseLong(s(profile, "profileId")));
            account.addProperty("CUSTOMER_ID", Integer.parseInt(s(profile, "profileId")));
            accounts.add(account);
        }
        reply.add("PROGRAM_ACCOUNT", accounts);
        JsonObject out = new JsonObject();
        out.add("GetAccountInformation_Reply", reply);
        return out;
    }

    private static Set<Integer> clipped(JsonObject user) {
        Set<Integer> ids = new HashSet<>();
        if (user != null) {
            user.getAsJsonArray("clippedCoupons").forEach(e -> ids.add(e.getAsInt()));
        }
        return ids;
    }

    private static JsonObject coupon(StubBackend b, String id) {
        for (JsonElement e : b.object("coupons").getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("couponID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A coupon as the app's Coupon model reads it; btnSelected tells whether the signed-in user has clipped it. */
    private static JsonObject couponFor(JsonObject c, JsonObject user) {
        JsonObject out = c.deepCopy();
        out.remove("upcs");
        out.addProperty("btnSelected", clipped(user).contains(c.get("couponID").getAsInt()));
        return out;
    }

    private static JsonArray couponPage(List<JsonObject> list, int index, int count, JsonObject user) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, index); i < Math.min(list.size(), index + count); i++) {
            out.add(couponFor(list.get(i), user));
        }
        return out;
    }

    // ---- recipes ----

    /** Quick search parameters, quick search, keyword search (recipes, or products and recipes), recipe detail. */
    private static void recipes(StubBackend b) {
        b.route("GET", ".*/recipe/quickSearchParameters", r -> Reply.ok(b.object("recipes").get("parameters")));
        b.route("POST", ".*/recipe/quickSearchRecipe", r -> {
            JsonObject body = r.json();
            List<String> params = new ArrayList<>();
            JsonArray given = body.getAsJsonArray("searchParams");
            if (given != null) {
                given.forEach(e -> params.add(e.getAsString()));
            }
            int maxTime = intOr(s(body, "totalTime"), Integer.MAX_VALUE);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : b.object("recipes").getAsJsonArray("recipes")) {
                JsonObject recipe = e.getAsJsonObject();
                if (recipe.get("totalTime").getAsInt() <= maxTime && params.stream().allMatch(p -> recipeMatches(recipe, p))) {
                    found.add(recipe);
                }
            }
            int perPage = intOr(s(body, "noOfRecordsPerPage"), 20);
            int page = Math.max(1, intOr(s(body, "pageNumber"), 1));
            JsonArray recipes = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
                recipes.add(recipeSummary(found.get(i)));
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalNumberOfRecords", Integer.toString(found.size()));
            out.addProperty("maxNumberOfRecipePages", (found.size() + perPage - 1) / perPage);
            out.add("recipes", recipes);
            return Reply.ok(out);
        });
        b.route("POST", ".*/search/advanced", r -> {
            JsonObject body = r.json();
            String keyword = s(body, "keyword") == null ? "" : s(body, "keyword").trim().toLowerCase();
            // The filters are the ids of the chosen quick-search parameters, joined by ", ".
            List<String> params = new ArrayList<>();
            String filters = s(body, "filters");
            if (filters != null) {
                for (String id : filters.split(",\\s*")) {
                    String param = searchParamOf(b, id.trim());
                    if (param != null) {
                        params.add(param);
                    }
                }
            }
            // RecipeScannerActivity sends a scanned code as BarcodeFormatter.recipeBarcodeFormatter formats it.
            boolean scanned = keyword.matches("\\d+");
            JsonArray recipes = new JsonArray();
            for (JsonElement e : b.object("recipes").getAsJsonArray("recipes")) {
                JsonObject recipe = e.getAsJsonObject();
                if ((scanned ? recipeHasCode(recipe, keyword) : recipeHasWords(recipe, keyword))
                        && params.stream().allMatch(p -> recipeMatches(recipe, p))) {
                    recipes.add(recipeSummary(recipe));
                }
            }
            JsonArray products = new JsonArray();
            if (!"RECIPESEARCH".equalsIgnoreCase(s(body, "type"))) {
                for (JsonElement e : b.array("products")) {
                    if (matchesProduct(e.getAsJsonObject(), keyword)) {
                        products.add(productFor(b, e.getAsJsonObject(), s(body, "storeId")));
                    }
                }
            }
            JsonObject contents = new JsonObject();
            contents.addProperty("searchTerm", s(body, "keyword"));
            contents.addProperty("numberOfProducts", products.size());
            contents.addProperty("maxNumberOfProductPages", products.size() == 0 ? 0 : 1);
            contents.addProperty("numberOfRecipes", recipes.size());
            contents.addProperty("maxNumberOfRecipePages", recipes.size() == 0 ? 0 : 1);
            contents.add("products", products);
            contents.add("recipes", recipes);
            contents.add("dimensionList", new JsonArray());
            JsonArray list = new JsonArray();
            // A scanned code that finds nothing gets no contents block, which the scanner reads as no results; the search
            // screens (words, or the scanned code with filters) read the first block.
            if (!scanned || filters != null || recipes.size() + products.size() > 0) {
                list.add(contents);
            }
            JsonObject out = new JsonObject();
            out.add("contents", list);
            return Reply.ok(out);
        });
        b.route("GET", ".*/recipe/getrecipe/([^/]+)", r -> {
            JsonObject recipe = recipe(b, r.match.group(1));
            if (recipe == null) {
                return fail(404, "RecipeNotFound", "No such recipe");
            }
            JsonArray list = new JsonArray();
            list.add(recipe.deepCopy());
            JsonObject out = new JsonObject();
            out.add("recipes", list);
            return Reply.ok(out);
        });
    }

    private static JsonObject recipe(StubBackend b, String id) {
        for (JsonElement e : b.object("recipes").getAsJsonArray("recipes")) {
            if (e.getAsJsonObject().get("recipeId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether a recipe meets one quick-search parameter, "recipe.FIELD:VALUE". */
    private static boolean recipeMatches(JsonObject recipe, String param) {
        int colon = param.indexOf(':');
        if (!param.startsWith("recipe.") || colon < 0) {
            return recipeHasWords(recipe, param.toLowerCase());
        }
        String field = param.substring("recipe.".length(), colon);
        String value = param.substring(colon + 1).trim().toLowerCase();
        switch (field) {
            case "mealType":
            case "mainIngredient":
                return value.equalsIgnoreCase(s(obj(recipe, field), "id"));
            case "cookingTechnique":
                return value.equalsIgnoreCase(s(obj(recipe, "cookingTechnique"), "id"));
            case "filter":
                for (JsonElement f : recipe.getAsJsonArray("filtersList")) {
                    if (value.equalsIgnoreCase(s(f.getAsJsonObject(), "id"))) {
                        return true;
                    }
                }
                return false;
            case "totalTime":
                return value.isEmpty() || recipe.get("totalTime").getAsInt() <= intOr(value, Integer.MAX_VALUE);
            default:
                return false;
        }
    }

    private static boolean recipeHasWords(JsonObject recipe, String keyword) {
        StringBuilder text = new StringBuilder(s(recipe, "name"));
        for (JsonElement i : recipe.getAsJsonArray("ingredients")) {
            text.append(' ').append(s(i.getAsJsonObject(), "name"));
        }
        String all = text.toString().toLowerCase();
        for (String word : keyword.split("\\s+")) {
            if (!all.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Whether one of a recipe's ingredients has the code, formatted as the scanner formats a UPC-A (digits 1 to 10). */
    private static boolean recipeHasCode(JsonObject recipe, String code) {
        for (JsonElement i : recipe.getAsJsonArray("ingredients")) {
            String upc = s(i.getAsJsonObject(), "UPCCode");
            if (upc != null && upc.length() == 12 && upc.substring(1, 11).equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static String searchParamOf(StubBackend b, String id) {
        for (JsonElement c : b.object("recipes").getAsJsonArray("parameters")) {
            for (JsonElement sel : c.getAsJsonObject().getAsJsonArray("childCategories")) {
                JsonObject o = sel.getAsJsonObject();
                if (id.equals(s(o, "id"))) {
                    String param = s(o, "searchParam");
                    return param.endsWith(":") ? param + s(o, "value") : param;
                }
            }
        }
        return null;
    }

    /** A recipe as the search lists read it (the Recipes model). */
    private static JsonObject recipeSummary(JsonObject recipe) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(recipe, "recipeId"));
        o.addProperty("displayName", s(recipe, "name"));
        o.addProperty("recipesImageUrl", s(recipe, "recipeImageUrl"));
        o.addProperty("averageRating", s(recipe, "noOfSelectedStars"));
        o.addProperty("numberOfReviews", s(recipe, "noOfReviews"));
        o.addProperty("featureFlagURL", "");
        return o;
    }

    // ---- recipe box (per user) ----

    /** The signed-in user's recipe folders: list, folder contents, add/move/delete a recipe, create/rename/delete a folder. */
    private static void recipeBox(StubBackend b) {
        b.route("GET", ".*/recipe/getbox", signedIn(b, (r, user) -> {
            JsonArray folders = new JsonArray();
            for (JsonElement f : folders(b, user)) {
                folders.add(folderSummary(f.getAsJsonObject()));
            }
            folders.add(folderSummary(folder(b, user, "ALL")));
            JsonObject recipes = new JsonObject();
            recipes.add("folders", folders);
            JsonObject out = new JsonObject();
            out.add("recipes", recipes);
            return Reply.ok(out);
        }));
        b.route("GET", ".*/recipe/getfolder", signedIn(b, (r, user) -> {
            JsonObject folder = folder(b, user, r.query.get("folderId"));
            if (folder == null) {
                return fail(404, "FolderNotFound", "No such folder");
            }
            JsonArray recipes = new JsonArray();
            for (JsonElement id : folder.getAsJsonArray("recipeIds")) {
                JsonObject recipe = recipe(b, id.getAsString());
                if (recipe != null) {
                    JsonObject copy = recipe.deepCopy();
                    copy.addProperty("FolderId", s(folder, "id"));
                    recipes.add(copy);
                }
            }
            JsonObject out = new JsonObject();
            out.add("recipes", recipes);
            return Reply.ok(out);
        }));
        b.route("POST", ".*/recipe/(addrecipe|deleterecipe|moverecipe)", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            String recipeId = s(body, "recipeId");
            if (recipe(b, recipeId) == null) {
                return fail(404, "RecipeNotFound", "No such recipe");
            }
            JsonPrimitive id = new JsonPrimitive(recipeId);
            String action = r.match.group(1);
            JsonObject from = folder(b, user, "moverecipe".equals(action) ? s(body, "sourcefolderId") : firstOf(body, "folderId", "deleteFolderId", "addFolderId"));
            if (from == null) {
                return fail(404, "FolderNotFound", "No such folder");
            }
            if ("addrecipe".equals(action)) {
                if (!from.getAsJsonArray("recipeIds").contains(id)) {
                    from.getAsJsonArray("recipeIds").add(id);
                }
            } else if ("deleterecipe".equals(action)) {
                from.getAsJsonArray("recipeIds").remove(id);
            } else {
                JsonObject to = folder(b, user, s(body, "destinationfolderId"));
                if (to == null) {
                    return fail(404, "FolderNotFound", "No such folder");
                }
                from.getAsJsonArray("recipeIds").remove(id);
                if (!to.getAsJsonArray("recipeIds").contains(id)) {
                    to.getAsJsonArray("recipeIds").add(id);
                }
            }
            return Reply.ok(new JsonObject());
        }));
        b.route("POST", ".*/recipe/folder/(createfolder|updatefolder|deletefolder)", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            String name = s(body, "name");
            switch (r.match.group(1)) {
                case "createfolder": {
                    if (name == null || name.trim().isEmpty()) {
                        return fail(400, "MissingFields", "A folder name is required");
                    }
                    JsonObject folder = new JsonObject();
                    folder.addProperty("id", "f" + UUID.randomUUID().toString().substring(0, 8));
                    folder.addProperty("name", name.trim());
                    folder.add("recipeIds", new JsonArray());
                    folders(b, user).add(folder);
                    JsonObject out = new JsonObject();
                    out.addProperty("id", s(folder, "id"));
                    return Reply.ok(out);
                }
                case "updatefolder": {
                    JsonObject folder = folder(b, user, s(body, "folderId"));
                    if (folder == null) {
                        return fail(404, "FolderNotFound", "No such folder");
                    }
                    if (name != null && !name.trim().isEmpty()) {
                        folder.addProperty("name", name.trim());
                    }
                    return Reply.ok(new JsonObject());
                }
                default: {
                    JsonObject folder = folder(b, user, firstOf(body, "folderId", "deleteFolderId"));
                    if (folder == null) {
                        return fail(404, "FolderNotFound", "No such folder");
                    }
                    folders(b, user).remove(folder);
                    return Reply.ok(new JsonObject());
                }
            }
        }));
    }

    /** The user's folders in recipe_box.json, made empty on first use. */
    static JsonArray folders(StubBackend b, JsonObject user) {
        JsonObject all = b.object("recipe_box");
        String name = user.get("username").getAsString();
        if (!all.has(name)) {
            JsonObject box = new JsonObject();
            box.add("folders", new JsonArray());
            all.add(name, box);
        }
        return all.getAsJsonObject(name).getAsJsonArray("folders");
    }

    private static JsonObject folder(StubBackend b, JsonObject user, String id) {
        if ("ALL".equals(id)) {
            // the box's "ALL" folder: every recipe saved in any folder
            JsonArray all = new JsonArray();
            for (JsonElement f : folders(b, user)) {
                f.getAsJsonObject().getAsJsonArray("recipeIds").forEach(e -> { if (!all.contains(e)) all.add(e); });
            }
            JsonObject folder = new JsonObject();
            folder.addProperty("id", "ALL");
            folder.addProperty("name", "ALL");
            folder.add("recipeIds", all);
            return folder;
        }
        for (JsonElement f : folders(b, user)) {
            if (f.getAsJsonObject().get("id").getAsString().equals(id)) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }

    /** A folder as the RecipeFolder model reads it. */
    static JsonObject folderSummary(JsonObject folder) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(folder, "id"));
        o.addProperty("name", s(folder, "name"));
        o.addProperty("countOfRecipe", folder.getAsJsonArray("recipeIds").size());
        o.addProperty("count", folder.getAsJsonArray("recipeIds").size());
        return o;
    }

    // ---- shopping lists (per user) ----

    /** The signed-in user's lists: get/create/update/delete, items get/add/update/delete, and the receipt upload. */
    private static void shoppingLists(StubBackend b) {
        b.route("GET", ".*/shoppinglist/get", signedIn(b, (r, user) -> {
            JsonArray lists = new JsonArray();
            for (JsonElement l : lists(b, user)) {
                lists.add(listFor(b, user, l.getAsJsonObject()));
            }
            JsonObject out = new JsonObject();
            out.add("shoppingList", lists);
            return Reply.ok(out);
        }));
        b.route("GET", ".*/shoppinglist/listitems", signedIn(b, (r, user) -> {
            JsonObject list = list(b, user, r.query.get("listid"));
            return list == null ? fail(404, "ListNotFound", "No such list") : Reply.ok(listFor(b, user, list));
        }));
        b.route("POST", ".*/shoppinglist/(create|update|delete)", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            String name = s(body, "listName");
            if ("create".equals(r.match.group(1))) {
                if (name == null || name.trim().isEmpty()) {
                    return fail(400, "MissingFields", "A list name is required");
                }
                JsonObject list = new JsonObject();
                list.addProperty("id", "L" + UUID.randomUUID().toString().substring(0, 8));
                list.addProperty("name", name.trim());
                list.add("items", new JsonArray());
                lists(b, user).add(list);
                return Reply.ok(listFor(b, user, list));
            }
            JsonObject list = list(b, user, s(body, "listId"));
            if (list == null) {
                return fail(404, "ListNotFound", "No such list");
            }
            if ("update".equals(r.match.group(1))) {
                if (name != null && !name.trim().isEmpty()) {
                    list.addProperty("name", name.trim());
                }
            } else {
                lists(b, user).remove(list);
            }
            return Reply.ok(new JsonObject());
        }));
        b.route("POST", ".*/shoppinglist/additem", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            JsonObject list = list(b, user, s(body, "listId"));
            if (list == null) {
                return fail(404, "ListNotFound", "No such list");
            }
            JsonArray added = new JsonArray();
            JsonArray items = body.getAsJsonArray("items");
            if (items != null) {
                for (JsonElement e : items) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", "I" + UUID.randomUUID().toString().substring(0, 8));
                    item.addProperty("name", s(in, "name"));
                    item.addProperty("type", s(in, "type"));
                    item.addProperty("itemId", s(in, "itemId"));
                    item.addProperty("quantity", in.has("qty") && !in.get("qty").isJsonNull() ? in.get("qty").getAsInt() : 1);
                    item.addProperty("notes", s(in, "note"));
                    item.addProperty("recipeId", s(in, "recipeId"));
                    item.addProperty("startDate", s(in, "startDate"));
                    item.addProperty("endDate", s(in, "endDate"));
                    item.addProperty("checked", false);
                    list.getAsJsonArray("items").add(item);
                    added.add(itemFor(b, user, item));
                }
            }
            if (body.has("getAllItemsFlag") && body.get("getAllItemsFlag").getAsBoolean()) {
                return Reply.ok(listFor(b, user, list));
            }
            JsonObject out = new JsonObject();
            out.addProperty("listId", s(list, "id"));
            out.addProperty("name", s(list, "name"));
            out.add("items", added);
            return Reply.ok(out);
        }));
        b.route("POST", ".*/shoppinglist/(updateitem|deleteitem)", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            JsonObject list = list(b, user, s(body, "listId"));
            if (list == null) {
                return fail(404, "ListNotFound", "No such list");
            }
            JsonArray items = list.getAsJsonArray("items");
            if ("updateitem".equals(r.match.group(1))) {
                JsonObject item = item(list, s(body, "itemListId"));
                if (item == null) {
                    return fail(404, "ItemNotFound", "No such item");
                }
                if (body.has("qty") && !body.get("qty").isJsonNull()) {
                    item.addProperty("quantity", body.get("qty").getAsInt());
                }
                if (body.has("note")) {
                    item.add("notes", body.get("note"));
                }
            } else {
                Set<String> ids = new HashSet<>();
                JsonArray given = body.getAsJsonArray("itemListIds");
                if (given != null) {
                    given.forEach(e -> ids.add(e.getAsString()));
                }
                if (s(body, "itemListId") != null) {
                    ids.add(s(body, "itemListId"));
                }
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (ids.contains(s(items.get(i).getAsJsonObject(), "id"))) {
                        items.remove(i);
                    }
                }
            }
            return Reply.ok(new JsonObject());
        }));
        b.route("POST", ".*/shoppinglist/receiptupload", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            JsonObject list = list(b, user, s(body, "listId"));
            JsonObject receipt = obj(b.object("receipts").getAsJsonObject("receipts"), String.valueOf(s(body, "receiptId")));
            if (list == null) {
                return fail(404, "ListNotFound", "No such list");
            }
            if (!receipt.has("items")) {
                return fail(404, "ReceiptNotFound", "This receipt could not be found");
            }
            b.object("receipts").getAsJsonArray("uploads").add(body);
            // The answer lists the receipt's products as items; the app then adds them to the list.
            JsonArray products = new JsonArray();
            for (JsonElement e : receipt.getAsJsonArray("items")) {
                JsonObject p = product(b, s(e.getAsJsonObject(), "productId"));
                if (p != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", "");
                    item.addProperty("name", s(p, "displayName"));
                    item.addProperty("type", "sku");
                    item.addProperty("itemId", s(p, "productId"));
                    item.addProperty("quantity", e.getAsJsonObject().get("quantity").getAsInt());
                    item.addProperty("notes", "");
                    item.addProperty("checked", false);
                    products.add(itemFor(b, user, item));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("listId", s(list, "id"));
            out.addProperty("name", s(list, "name"));
            out.addProperty("count", products.size());
            out.add("items", products);
            return Reply.ok(out);
        }));
    }

    private static JsonArray lists(StubBackend b, JsonObject user) {
        JsonObject all = b.object("shopping_lists");
        String name = user.get("username").getAsString();
        if (!all.has(name)) {
            all.add(name, new JsonArray());
        }
        return all.getAsJsonArray(name);
    }

    private static JsonObject list(StubBackend b, JsonObject user, String id) {
        for (JsonElement l : lists(b, user)) {
            if (l.getAsJsonObject().get("id").getAsString().equals(id)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject item(JsonObject list, String id) {
        for (JsonElement i : list.getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("id").getAsString().equals(id)) {
                return i.getAsJsonObject();
            }
        }
        return null;
    }

    /** A list as the ShoppingList model reads it ("listId", "items"). */
    private static JsonObject listFor(StubBackend b, JsonObject user, JsonObject list) {
        JsonObject out = new JsonObject();
        out.addProperty("listId", s(list, "id"));
        out.addProperty("name", s(list, "name"));
        JsonArray items = new JsonArray();
        for (JsonElement i : list.getAsJsonArray("items")) {
            items.add(itemFor(b, user, i.getAsJsonObject()));
        }
        out.addProperty("count", items.size());
        out.add("items", items);
        return out;
    }

    /** An item as the ShoppingItem model reads it; a product item gets its picture and its aisle in the user's store. */
    private static JsonObject itemFor(StubBackend b, JsonObject user, JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonObject p = "sku".equals(s(item, "type")) ? product(b, s(item, "itemId")) : null;
        String store = s(user.getAsJsonObject("profile"), "preferredStoreId");
        out.addProperty("productId", p == null ? null : s(p, "productId"));
        out.addProperty("sceneSevenImage", p == null ? null : s(p, "sceneSevenImage"));
        out.addProperty("imageUrl", p == null ? null : s(p, "productImageURL"));
        JsonObject locations = p == null ? new JsonObject() : p.getAsJsonObject("storeLocations");
        out.addProperty("location", locations.has(String.valueOf(store)) ? locations.get(store).getAsString() : "");
        out.addProperty("availability", p == null || locations.has(String.valueOf(store)));
        out.add("marketingBugs", new JsonArray());
        // The app reads the dates as strings ("" when the item has none).
        for (String key : new String[] {"startDate", "endDate"}) {
            if (s(out, key) == null) {
                out.addProperty(key, "");
            }
        }
        return out;
    }

    // ---- pharmacy ----

    /**
     * Patient summaries for the signed-in user, and the posts PharmacyBaseActivity and its screens make: patient by
     * global fill id, validation, patient and prescriptions, detail, pharmacy, contact doctor, refill express, refill, transfer.
     */
    private static void pharmacy(StubBackend b) {
        b.route("POST", ".*/pharmacy/patient/summaries/?", signedIn(b, (r, user) -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                JsonObject patient = e.getAsJsonObject();
                if (!user.get("username").getAsString().equals(s(patient, "owner"))) {
                    continue;
                }
                JsonArray rx = new JsonArray();
                for (JsonElement p : patient.getAsJsonArray("prescriptions")) {
                    JsonObject o = p.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    for (String k : new String[]{"rxId", "status", "prescribedProduct", "lastFillDate", "additinalInfo"}) {
                        line.add(k, o.get(k));
                    }
                    rx.add(line);
                }
                JsonObject array = new JsonObject();
                array.add("prescriptions", rx);
                JsonObject summary = new JsonObject();
                summary.add("patient", patientFor(patient));
                summary.add("prescriptionArray", array);
                summaries.add(summary);
            }
            JsonObject out = new JsonObject();
            out.add("patientSummaries", summaries);
            return Reply.ok(out);
        }));
        b.route("POST", ".*/pharmacy/patient/prescription", r -> {
            JsonObject[] found = byGlobalFill(b, s(r.json(), "globalFillId"));
            if (found == null) {
                return fail(404, "NotFound", "No prescription has this number");
            }
            JsonObject array = new JsonObject();
            array.add("prescriptions", rxFor(found[1]));
            JsonObject out = new JsonObject();
            out.add("patient", patientFor(found[0]));
            out.add("prescriptionArray", array);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/patient/prescription/validation", r -> {
            JsonObject body = r.json();
            JsonObject[] found = byGlobalFill(b, s(body, "globalFillId"));
            JsonObject out = new JsonObject();
            JsonObject status = new JsonObject();
            if (found == null) {
                out.addProperty("patientStatus", "NotFound");
                status.addProperty("status", "NotFound");
            } else if (!sameDay(s(found[0], "dateOfBirth"), s(body, "dateOfBirth"))) {
                out.addProperty("patientStatus", "DateOfBirthMismatch");
                status.addProperty("status", "DateOfBirthMismatch");
            } else {
                out.addProperty("patientStatus", "Valid");
                status = rxFor(found[1]);
            }
            JsonObject array = new JsonObject();
            array.add("prescriptions", status);
            out.add("prescriptionArray", array);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/patient/prescriptions", r -> {
            JsonObject body = r.json();
            JsonObject patient = null;
            for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("firstName").getAsString().equalsIgnoreCase(String.valueOf(s(body, "firstName")).trim())
                        && p.get("lastName").getAsString().equalsIgnoreCase(String.valueOf(s(body, "lastName")).trim())
                        && sameDay(s(p, "dateOfBirth"), s(body, "dateOfBirth"))) {
                    patient = p;
                }
            }
            JsonObject out = new JsonObject();
            if (patient == null) {
                out.addProperty("patientStatus", "NotFound");
                return Reply.ok(out);
            }
            JsonArray rx = new JsonArray();
            JsonArray numbers = body.getAsJsonArray("rxNumbers");
            if (numbers != null) {
                for (JsonElement n : numbers) {
                    JsonObject p = prescription(patient, n.getAsString());
                    if (p == null) {
                        p = new JsonObject();
                        p.addProperty("rxId", n.getAsString());
                        p.addProperty("status", "NotFound");
                        p.addProperty("prescribedProduct", "");
                        rx.add(p);
                    } else {
                        rx.add(rxFor(p));
                    }
                }
            }
            JsonObject array = new JsonObject();
            array.add("prescriptions", rx);
            out.addProperty("patientStatus", "Valid");
            out.add("patient", patientFor(patient));
            out.add("prescriptionArray", array);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/patient/prescription/details", r -> {
            JsonObject body = r.json();
            for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                JsonObject patient = e.getAsJsonObject();
                JsonObject rx = prescription(patient, s(body, "rxId"));
                if (rx == null || (s(body, "patientId") != null && !s(body, "patientId").equals(s(patient, "patientId")))) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("emailAddress", s(patient, "email"));
                contact.addProperty("mobileNumber", s(patient, "text"));
                contact.addProperty("phoneNumber", s(patient, "phone"));
                JsonObject out = new JsonObject();
                out.add("patient", contact);
                JsonObject detail = rxFor(rx);
                detail.remove("fillHistory");
                out.add("prescription", detail);
                out.add("fillHistory", rx.get("fillHistory"));
                return Reply.ok(out);
            }
            return fail(404, "NotFound", "No such prescription");
        });
        b.route("POST", ".*/pharmacy/pharmacy", r -> {
            String corp = s(r.json(), "corporateNumber");
            for (JsonElement e : b.object("pharmacy").getAsJsonArray("pharmacies")) {
                if (e.getAsJsonObject().get("corporateNumber").getAsString().equals(corp)) {
                    return Reply.ok(e);
                }
            }
            return fail(404, "NotFound", "No pharmacy has this number");
        });
        b.route("POST", ".*/pharmacy/dr/contact", r -> {
            JsonObject body = r.json();
            JsonObject request = new JsonObject();
            request.addProperty("type", "contactDoctor");
            request.add("request", body);
            b.object("pharmacy").getAsJsonArray("orders").add(request);
            JsonObject out = new JsonObject();
            out.addProperty("status", "PendingApproval");
            // The request is only appended to the pharmacy orders; no doctor is contacted, and
            // every call gets this same PendingApproval answer.
            out.addProperty("result", true);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/refill-express", r -> {
            JsonObject body = r.json();
            Set<String> ids = idsOf(body.get("prescriptionIds"));
            boolean changed = false;
            for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prescriptions")) {
                    if (ids.contains(s(p.getAsJsonObject(), "rxId"))) {
                        p.getAsJsonObject().addProperty("isRefillExpress", true);
                        p.getAsJsonObject().addProperty("autoRefill", "true".equals(s(body, "withAutoRefill")));
                        e.getAsJsonObject().addProperty("refillExpress", true);
                        changed = true;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("updatedNotificationPref", changed);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/patient/prescription/refill", r -> {
            JsonObject body = r.json();
            JsonArray done = new JsonArray();
            for (String id : idsOf(body.get("prescriptionIds"))) {
                for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
                    JsonObject p = prescription(e.getAsJsonObject(), id);
                    if (p != null) {
                        p.addProperty("status", "RefillRequested");
                        JsonObject line = new JsonObject();
                        line.addProperty("rxId", id);
                        line.addProperty("status", "RefillRequested");
                        line.addProperty("pickupDate", s(body, "pickupDate"));
                        done.add(line);
                    }
                }
            }
            JsonObject request = new JsonObject();
            request.addProperty("type", "refill");
            request.add("request", body);
            b.object("pharmacy").getAsJsonArray("orders").add(request);
            JsonObject out = new JsonObject();
            out.add("prescriptions", done);
            return Reply.ok(out);
        });
        b.route("POST", ".*/pharmacy/patient/prescription/(transfer|new)", r -> {
            JsonObject request = new JsonObject();
            request.addProperty("type", r.match.group(1));
            request.add("request", r.json());
            b.object("pharmacy").getAsJsonArray("orders").add(request);
            JsonObject out = new JsonObject();
            // Transfers and new prescriptions are only recorded, and each call is answered with
            // result true; no prescription is added to any patient.
            out.addProperty("result", true);
            return Reply.ok(out);
        });
    }

    /** [patient, prescription] for a global fill id, or null. */
    private static JsonObject[] byGlobalFill(StubBackend b, String globalFillId) {
        for (JsonElement e : b.object("pharmacy").getAsJsonArray("patients")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prescriptions")) {
                if (p.getAsJsonObject().get("globalFillId").getAsString().equals(globalFillId)) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject prescription(JsonObject patient, String rxId) {
        for (JsonElement p : patient.getAsJsonArray("prescriptions")) {
            if (p.getAsJsonObject().get("rxId").getAsString().equals(rxId)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject patientFor(JsonObject patient) {
        JsonObject out = patient.deepCopy();
        out.remove("owner");
        out.remove("prescriptions");
        return out;
    }

    private static JsonObject rxFor(JsonObject rx) {
        JsonObject out = rx.deepCopy();
        out.remove("globalFillId");
        return out;
    }

    /** Whether two dates (yyyy-MM-dd, MM/dd/yyyy, MM-dd-yyyy, with or without time) name the same day. */
    private static boolean sameDay(String a, String b) {
        return a != null && b != null && isoDay(a).equals(isoDay(b));
    }

    private static String isoDay(String date) {
        String d = date.trim().split("T")[0].replace('/', '-');
        Matcher us = Pattern.compile("(\\d{1,2})-(\\d{1,2})-(\\d{4})").matcher(d);
        if (us.matches()) {
            return String.format("%s-%02d-%02d", us.group(3), Integer.parseInt(us.group(1)), Integer.parseInt(us.group(2)));
        }
        return d;
    }

    /** Ids given as a JSON array, or as a string holding a JSON array or a comma-separated list. */
    private static Set<String> idsOf(JsonElement given) {
        Set<String> ids = new LinkedHashSet<>();
        if (given == null || given.isJsonNull()) {
            return ids;
        }
        if (given.isJsonArray()) {
            given.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            return ids;
        }
        for (String id : given.getAsString().replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    // ---- orders ----

    /** Order history of the signed-in user, guest and signed-in lookup, and cancelling. */
    private static void orders(StubBackend b) {
        b.route("GET", ".*/OrderLookupActor/getAllOrders", signedIn(b, (r, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (user.get("username").getAsString().equals(s(o, "owner"))) {
                    JsonObject line = new JsonObject();
                    line.add("id", o.get("id"));
                    line.add("date", o.get("date"));
                    line.add("status", o.get("status"));
                    JsonObject total = new JsonObject();
                    total.add("formattedAmount", obj(obj(o, "priceInfo"), "total").get("formattedAmount"));
                    JsonObject price = new JsonObject();
                    price.add("total", total);
                    line.add("priceInfo", price);
                    list.add(line);
                }
            }
            JsonObject orders = new JsonObject();
            orders.add("orders", list);
            JsonObject out = new JsonObject();
            out.add("orders", orders);
            return Reply.ok(out);
        }));
        b.route("POST", ".*/OrderLookupActor/(guestOrderLookup|guestCancelOrder)", r -> {
            JsonObject body = r.json();
            boolean cancel = "guestCancelOrder".equals(r.match.group(1));
            JsonObject order = order(b, s(body, cancel ? "orderIdToCancel" : "guestOrderId"));
            // A signed-in caller (the app's token) is known by its account instead of the e-mail.
            JsonObject user = b.user(r);
            boolean owner = order != null && user != null && user.get("username").getAsString().equals(s(order, "owner"));
            if (order == null || !owner && !String.valueOf(s(body, "guestOrderEmail")).trim().equalsIgnoreCase(s(order, "email"))) {
                return orderError(404, "We couldn't find an order with this number and e-mail address.");
            }
            return cancel ? cancel(order, null) : Reply.ok(orderResponse(order));
        });
        b.route("POST", ".*/OrderLookupActor/(loggedInOrderLookup|loggedInCancelOrder)", signedIn(b, (r, user) -> {
            JsonObject body = r.json();
            boolean cancel = "loggedInCancelOrder".equals(r.match.group(1));
            JsonObject order = order(b, s(body, cancel ? "orderIdToCancel" : "loggedInOrderId"));
            if (order == null || !user.get("username").getAsString().equals(s(order, "owner"))) {
                return orderError(404, "We couldn't find this order in your account.");
            }
            return cancel ? cancel(order, s(body, "commerceItemId")) : Reply.ok(orderResponse(order));
        }));
    }

    private static JsonObject order(StubBackend b, String id) {
        for (JsonElement e : b.array("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Cancels the order, or with a commerce item id the pickup or ship-to-home group that holds that item (the whole order here). */
    private static Reply cancel(JsonObject order, String commerceItemId) {
        if (!order.get("isOrderCancellable").getAsBoolean()) {
            return orderError(400, "This order can no longer be cancelled.");
        }
        if (commerceItemId != null && !commerceItemId.isEmpty()) {
            boolean found = false;
            for (String list : new String[] {"inStorePickupCommerceItems", "shipToHomeCommerceItems"}) {
                for (JsonElement i : order.getAsJsonArray(list)) {
                    found |= commerceItemId.equals(s(i.getAsJsonObject(), "id"));
                }
            }
            if (!found) {
                return orderError(404, "This order has no such item.");
            }
        }
        order.addProperty("status", "CANCELLED");
        order.addProperty("isOrderCancelled", true);
        order.addProperty("isOrderCancellable", false);
        for (String groups : new String[] {"inStoreShippingGroups", "shipToHomeShippingGroups"}) {
            for (JsonElement g : order.getAsJsonArray(groups)) {
                g.getAsJsonObject().addProperty("canCancel", false);
                g.getAsJsonObject().addProperty("cancelRequested", true);
            }
        }
        return Reply.ok(orderResponse(order));
    }

    private static JsonObject orderResponse(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("owner");
        o.remove("email");
        JsonObject out = new JsonObject();
        out.add("order", o);
        return out;
    }

    private static Reply orderError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status == 404 ? "OrderNotFound" : "OrderNotCancellable");
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        return Reply.json(status, out);
    }

    // ---- e-mail (ExactTarget) ----

    /** Sharing a recipe, list, product or coupon by e-mail: the message is kept in outbox.json. */
    private static void email(StubBackend b) {
        b.route("POST", ".*/REST/[^/]+/email/email(Recipe|ShoppingList|Product|Coupon)", r -> {
            JsonObject body = r.json();
            String to = s(body, "recipientEmails");
            if (to == null || !to.contains("@")) {
                return fail(400, "InvalidEmail", "Enter at least one e-mail address");
            }
            JsonObject kept = body.deepCopy();
            kept.addProperty("kind", r.match.group(1));
            b.object("outbox").getAsJsonArray("emails").add(kept);
            return Reply.ok(new JsonObject());
        });
    }

    // ---- reviews (comments service) ----

    /** Comments of one stream (a product or recipe id), newest first when asked, up to the thread limit. */
    private static void reviews(StubBackend b) {
        b.route("GET", ".*/comments\\.getComments", r -> {
            String stream = r.query.get("streamId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.object("reviews").getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("streamId").getAsString().equals(stream)) {
                    list.add(e.getAsJsonObject());
                }
            }
            String sort = r.query.getOrDefault("sort", "");
            if (sort.toLowerCase().contains("date") || sort.toLowerCase().contains("time")) {
                list.sort(Comparator.comparingLong((JsonObject c) -> c.get("timestamp").getAsLong()).reversed());
            } else if (sort.toLowerCase().contains("rat")) {
                list.sort(Comparator.comparingInt((JsonObject c) -> c.getAsJsonObject("ratings").get("_overall").getAsInt()).reversed());
            }
            int limit = intOr(r.query.get("threadLimit"), list.size());
            JsonArray comments = new JsonArray();
            list.stream().limit(limit).forEach(comments::add);
            JsonObject out = new JsonObject();
            out.add("comments", comments);
            out.addProperty("threadCount", list.size());
            return Reply.ok(out);
        });
    }

    // ---- weekly ad ----

    /** The flyer service's publications for a store and products of a publication, and the older item feed. */
    private static void weeklyAd(StubBackend b) {
        b.route("GET", ".*/flyerkit/[^/]+/publications/[^/]+", r -> {
            // Any non-empty access_token is accepted here and is not checked against anything,
            // unlike a real token-protected service; the products route below does the same.
            if (r.query.getOrDefault("access_token", "").isEmpty()) {
                return fail(401, "Unauthorized", "An access token is required");
            }
            String store = r.query.get("store_code");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.object("weekly_ad").getAsJsonArray("publications")) {
                JsonObject p = e.getAsJsonObject();
                if (store == null || p.getAsJsonArray("storeCodes").contains(new JsonPrimitive(store))) {
                    JsonObject copy = p.deepCopy();
                    copy.remove("storeCodes");
                    copy.remove("products");
                    out.add(copy);
                }
            }
            return Reply.ok(out);
        });
        b.route("GET", ".*/flyerkit/[^/]+/publication/(\\d+)/products", r -> {
            if (r.query.getOrDefault("access_token", "").isEmpty()) {
                return fail(401, "Unauthorized", "An access token is required");
            }
            for (JsonElement e : b.object("weekly_ad").getAsJsonArray("publications")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.match.group(1))) {
                    return Reply.ok(e.getAsJsonObject().get("products"));
                }
            }
            return fail(404, "NotFound", "No such publication");
        });
        b.route("GET", ".*/feeds/itemfeed\\.php", r -> {
            String store = r.query.get("pc");
            JsonArray rollovers = new JsonArray();
            for (JsonElement e : b.object("weekly_ad").getAsJsonArray("feed")) {
                if (e.getAsJsonObject().getAsJsonArray("storeIds").contains(new JsonPrimitive(String.valueOf(store)))) {
                    e.getAsJsonObject().getAsJsonArray("rollovers").forEach(rollovers::add);
                }
            }
            JsonObject list = new JsonObject();
            list.add("rollover", rollovers);
            JsonObject out = new JsonObject();
            out.add("rollovers", list);
            return Reply.ok(out);
        });
    }

    // ---- product images ----

    /** A 1x1 grey PNG, answered for any picture the app loads from this server. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** The image set of a product picture (JSON for req=set, XML for req=imageset), and the pictures themselves. */
    private static void images(StubBackend b) {
        b.route("GET", ".*/is/image/StoreImages/(.+)", r -> {
            String req = r.query.get("req");
            if (req == null) {
                // Every picture request without req gets the same one-pixel PNG here, whatever the
                // name in the path, where a real image server answers with the picture that was
                // named.
                return new Reply(200, "image/png", PIXEL);
            }
            String name = r.match.group(1);
            JsonArray set = null;
            for (JsonElement e : b.array("products")) {
                if (name.equals(s(e.getAsJsonObject(), "sceneSevenImage"))) {
                    set = e.getAsJsonObject().getAsJsonArray("imageSet");
                }
            }
            if (set == null) {
                return fail(404, "ImageNotFound", "No image set named " + name);
            }
            if ("set".equals(req)) {
                JsonArray items = new JsonArray();
                for (JsonElement n : set) {
                    JsonObject i = new JsonObject();
                    i.addProperty("n", n.getAsString());
                    JsonObject item = new JsonObject();
                    item.add("i", i);
                    items.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("imageItems", items);
                return Reply.ok(out);
            }
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<set type=\"img_set\">\n");
            for (JsonElement n : set) {
                xml.append("  <item><i n=\"").append(n.getAsString()).append("\"/></item>\n");
            }
            return Reply.text(200, "text/xml; charset=utf-8", xml.append("</set>\n").toString());
        });
        // Any path this route matches gets that same pixel rather than a stored picture.
        b.route("GET", "/images/.+", r -> new Reply(200, "image/png", PIXEL));
    }

    // ---- marketing-cloud inbox ----

    /** Inbox messages for a device (less those it deleted), the read/deleted statuses it posts, and the pages the messages open. */
    private static void inbox(StubBackend b) {
        b.route("GET", "(/inbox)?/pages/([\\w-]+)\\.html", r -> {
            String title = r.match.group(2).replace('-', ' ');
            return Reply.text(200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>\n");
        });
        b.route("GET", ".*/inbox/v1/([^/]+)/messages", r -> {
            JsonObject statuses = obj(b.object("inbox").getAsJsonObject("statuses"), r.query.getOrDefault("deviceId", ""));
            JsonArray messages = new JsonArray();
            for (JsonElement e : b.object("inbox").getAsJsonArray("messages")) {
                String id = s(e.getAsJsonObject(), "id");
                if (!"Deleted".equals(s(statuses, id))) {
                    messages.add(e);
                }
            }
            JsonObject out = new JsonObject();
            out.add("messages", messages);
            return Reply.ok(out);
        });
        b.route("POST", ".*/inbox/v1/([^/]+)/status", r -> {
            String text = r.text().trim();
            if (!text.startsWith("[")) {
                return fail(400, "InvalidBody", "A list of status updates is expected");
            }
            JsonObject all = b.object("inbox").getAsJsonObject("statuses");
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject update = e.getAsJsonObject();
                String device = s(obj(update, "actionParameters"), "deviceId");
                JsonObject mine = obj(all, String.valueOf(device));
                mine.addProperty(s(update, "messageId"), s(update, "action"));
                all.add(String.valueOf(device), mine);
            }
            return Reply.ok(new JsonObject());
        });
    }

    // ---- helpers ----

    /** A string member, or null when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An object member, or a new empty object when absent. */
    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static int intOr(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            if (s(o, k) != null && !s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return null;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String toKey) {
        String v = s(from, key);
        if (v != null && !v.isEmpty()) {
            to.addProperty(toKey, v);
        }
    }

    /** An error in the shape the app's error readers take: errorCode and errorMsg, and an errors list. */
    static Reply fail(int status, String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", code);
        out.addProperty("errorMsg", message);
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("message", message);
        item.addProperty("errorCode", code);
        item.addProperty("errorMsg", message);
        JsonArray errors = new JsonArray();
        errors.add(item);
        out.add("errors", errors);
        return Reply.json(status, out);
    }

    private static void keep(StubBackend b, StubBackend.Request r) {
        // Only the path and the body's length are recorded; the uploaded content itself is
        // dropped, whereas a recording service would keep it.
        b.uploads.add(r.path + " " + r.body.length);
    }

    /** A handler for a signed-in user: 401 without a valid token. */
    interface UserHandler {
        Reply handle(StubBackend.Request r, JsonObject user) throws Exception;
    }

    static StubBackend.Handler signedIn(StubBackend b, UserHandler h) {
        return r -> {
            JsonObject user = b.user(r);
            return user == null ? unauthorized() : h.handle(r, user);
        };
    }

    static Reply unauthorized() {
        return Reply.json(401, StubBackend.error("unauthorized", "Sign in again"));
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }
}
