// Amazon.com: logs in with the stored credentials, reads the order history from the page and reports it
// through the AndroidFunction bridge (ServiceJsInterface). The app replaces the $-placeholders before injecting.
var ServiceInterface = {
    username: "$USERNAME",
    password: "$PASSWORD",
    lastReading: "$PIN_CODE",

    value: function (v, name) {
        // a placeholder the app had no value for is left as written
        return v === "$" + name ? "" : v;
    },

    send: function (cmd, params) {
        AndroidFunction.processResult(JSON.stringify({cmd: cmd, params: params}));
    },

    text: function (root, selector) {
        var el = root.querySelector(selector);
        return el ? el.textContent.trim() : "";
    },

    // the first element one of the selectors finds
    field: function (selectors) {
        for (var i = 0; i < selectors.length; i++) {
            var el = document.querySelector(selectors[i]);
            if (el) return el;
        }
        return null;
    },

    // An order element: data-order-id, data-date, data-total and its .item rows (.name, .quantity, .price)
    readOrder: function (el) {
        var items = [];
        var rows = el.querySelectorAll(".item");
        for (var i = 0; i < rows.length; i++) {
            items.push({
                name: ServiceInterface.text(rows[i], ".name"),
                quantity: ServiceInterface.text(rows[i], ".quantity"),
                price: ServiceInterface.text(rows[i], ".price")
            });
        }
        return {
            id: el.getAttribute("data-order-id") || "",
            date: el.getAttribute("data-date") || "",
            total: el.getAttribute("data-total") || ServiceInterface.text(el, ".total"),
            items: items
        };
    },

    isLoginPage: function () {
        return document.querySelector("input[type=password]") !== null;
    },

    // Fills the login form with the stored credentials (once per run); without them the member logs in by hand
    // and the typed values are kept through setCredentials.
    login: function () {
        var user = ServiceInterface.field(["input[type=email]", "input[name=email]", "input[name=username]", "input[type=text]"]);
        var pass = document.querySelector("input[type=password]");
        var form = pass.form;
        var username = ServiceInterface.value(ServiceInterface.username, "USERNAME");
        var password = ServiceInterface.value(ServiceInterface.password, "PASSWORD");
        var error = ServiceInterface.text(document, ".error, .alert-error, [role=alert]");

        if (form && !form.getAttribute("data-vl-watched")) {
            form.setAttribute("data-vl-watched", "1");
            form.addEventListener("submit", function () {
                if (user && user.value) AndroidFunction.setCredentials("username", user.value);
                if (pass.value) AndroidFunction.setCredentials("password", pass.value);
            });
        }
        if (error !== "" || AndroidFunction.getState("login_tried") === "1") {
            ServiceInterface.send("set_user_intervention", error !== "" ? error : "Login failed, please log in again");
            return;
        }
        if (username === "" || password === "") {
            AndroidFunction.setInteractive("true");
            return;
        }
        AndroidFunction.setState("login_tried", "1");
        if (user) user.value = username;
        pass.value = password;
        if (form) {
            if (form.requestSubmit) form.requestSubmit(); else form.submit();
        }
    },

    loggedIn: function () {
        if (AndroidFunction.getState("logged_in") !== "1") {
            AndroidFunction.setState("logged_in", "1");
            ServiceInterface.send("login_success", "");
        }
    },

    // Orders page: #orders holding .order elements (data-type: amazon, amzgrocery, amazonfresh or amzdigital).
    // Orders newer than the last page reading are reported, then the newest date read, then done.
    onPage: function () {
        if (document.getElementById("orders") === null) return false;
        ServiceInterface.loggedIn();
        var last = ServiceInterface.value(ServiceInterface.lastReading, "PIN_CODE");
        var newest = last;
        var orders = document.querySelectorAll("#orders .order");
        for (var i = 0; i < orders.length; i++) {
            var order = ServiceInterface.readOrder(orders[i]);
            if (order.date <= last) continue;
            if (order.date > newest) newest = order.date;
            var type = orders[i].getAttribute("data-type") || "amazon";
            ServiceInterface.send(type + "_order", JSON.stringify(order));
        }
        ServiceInterface.send("donePage", newest);
        ServiceInterface.send("done", "");
        return true;
    },

    initFunc: function () {
        try {
            if (location.href === "about:blank") return;
            if (ServiceInterface.isLoginPage()) {
                ServiceInterface.login();
            } else if (!ServiceInterface.onPage()) {
                AndroidFunction.logMissingPage("Unknown page", location.href, document.title);
            }
        } catch (e) {
            AndroidFunction.logException(String(e), location.href, e.stack || "");
        }
    }
};
