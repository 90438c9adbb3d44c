// STAND-IN for the game server: not the real server. The real one cannot be had, so this small
// program plays its part on this machine (loopback only) for playing and testing the games' online
// parts: the HTTP lobby (accounts, sessions, money, news, tables, buddies, mail) and the line-based
// table stream (seats, relay of table lines, chat). It keeps everything in memory. It refuses every
// licence subscription request (page=monthly-sub).
// Start: java stubs/com/landevel/stub/GameServerStandIn.java [httpPort [streamPort]]  (18080 18081)
package com.landevel.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GameServerStandIn {
    public static final int HTTP_PORT = 18080, STREAM_PORT = 18081;
    static final int START_MONEY = 1000;

    static final class Account {
        String login, password, email, fullname, city, mobile;
        int country, charcode, money = START_MONEY;
        final Map<String, String> buddies = new LinkedHashMap<String, String>(); // name -> note
        final List<Mail> inbox = new ArrayList<Mail>();
    }

    static final class Mail {
        int id; String from, date, body; boolean read;
    }

    static final class Session {
        String sid; Account account; String game = "";
    }

    static final class Table {
        String game, loc, owner; int rules = -1, seatCount; String info; boolean manageStart;
        boolean started; int gameNumber;
        Conn[] seats;
        final Map<Integer, Account> players = new HashMap<Integer, Account>(); // seat -> last sat there
        final List<Conn> conns = new ArrayList<Conn>();
    }

    final class Conn {
        final Socket socket; final OutputStream out;
        Account account; Table table; int seat = -1; int playerId;
        Conn(Socket s) throws IOException { socket = s; out = s.getOutputStream(); }
        void send(String line) {
            try {
                out.write((line + "\n").getBytes("ISO-8859-1"));
                out.flush();
            } catch (IOException e) {
                close(socket);
            }
        }
    }

    private final Object lock = new Object();
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>(); // lower-case login
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>(); // game/owner lower-case
    private final Map<String, Integer> gameIds = new HashMap<String, Integer>();
    private final List<Conn> conns = new ArrayList<Conn>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : HTTP_PORT;
        int streamPort = args.length > 1 ? Integer.parseInt(args[1]) : STREAM_PORT;
        new GameServerStandIn().start(httpPort, streamPort);
        System.out.println("Stand-in game server: HTTP lobby on 127.0.0.1:" + httpPort
                + ", table stream on 127.0.0.1:" + streamPort + " (Ctrl-C stops it)");
        Thread.currentThread().join();   // the listeners run on daemon threads
    }

    /** Opens both listeners on loopback and serves them on daemon threads. */
    public GameServerStandIn start(int httpPort, int streamPort) throws IOException {
        accept(listen(httpPort), true);
        accept(listen(streamPort), false);
        return this;
    }

    private static ServerSocket listen(int port) throws IOException {
        ServerSocket s = new ServerSocket();
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        return s;
    }

    private void accept(final ServerSocket server, final boolean isHttp) {
        daemon(new Runnable() {
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final Socket s = server.accept();
                        daemon(new Runnable() {
                            public void run() {
                                if (isHttp) serveHttp(s); else serveStream(s);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException e) {
        }
    }

    /** One line as sent, without its line end; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c == -1 && b.size() == 0 ? null : new String(b.toByteArray(), "ISO-8859-1");
    }

    // ───────────────────────── HTTP lobby ─────────────────────────

    /** Reads the request line as sent (the client's query values may hold raw spaces). */
    private void serveHttp(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            String h;
            while ((h = readLine(in)) != null && h.length() > 0) {
                // headers are not needed
            }
            String body = "";
            int status = 200;
            if (requestLine != null && requestLine.indexOf(' ') > 0) {
                int end = requestLine.lastIndexOf(" HTTP/");
                String target = requestLine.substring(requestLine.indexOf(' ') + 1,
                        end > requestLine.indexOf(' ') ? end : requestLine.length());
                if (target.startsWith("http://")) target = target.substring(target.indexOf('/', 7));
                int q = target.indexOf('?');
                String path = q < 0 ? target : target.substring(0, q);
                Map<String, String> p = query(q < 0 ? "" : target.substring(q + 1));
                synchronized (lock) {
                    body = answer(path, p);
                }
                if (body == null) {
                    status = 404;
                    body = "";
                }
            } else {
                status = 400;
            }
            byte[] bytes = body.getBytes("ISO-8859-1");
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.0 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: text/plain"
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
        } finally {
            close(s);
        }
    }

    /** Pairs split on '&', the value after the first '='; values the client encodes are decoded. */
    private static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<String, String>();
        for (String pair : q.split("&")) {
            if (pair.length() == 0) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (k.equals("fullname") || k.equals("city") || k.equals("mobile_num") || k.equals("note")
                    || k.equals("body_msg")) {
                v = decode(v);
            } else if (k.equals("room") || k.equals("tt")) {
                v = v.replace('+', ' ');
            }
            m.put(k, v);
        }
        return m;
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v, "ISO-8859-1");
        } catch (Exception e) {
            return v;
        }
    }

    /** The encoding the client decodes: letters and digits kept, space '+', else %xx. */
    private static String encode(String v) {
        StringBuilder b = new StringBuilder();
        for (char c : v.toCharArray()) {
            if (c < 128 && Character.isLetterOrDigit(c)) b.append(c);
            else if (c == ' ') b.append('+');
            else b.append('%').append(String.format("%02x", c & 0xff));
        }
        return b.toString();
    }

    private static String get(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private String answer(String path, Map<String, String> p) {
        if (path.equals("/web/registerxm.php")) return register(p);
        if (path.equals("/web/loginxm.php")) return login(p);
        Session session = sessions.get(get(p, "rd__sid"));
        if (path.equals("/web/getuserinfo.php") || path.equals("/web/browse.php")
                || path.equals("/web/frontend/indexxm.php")) {
            if (session == null) return "ERROR : INVALID SESSION\n";
        }
        if (path.equals("/web/getuserinfo.php")) {
            return get(p, "info").equals("money") ? session.account.money + "\n" : "\n";
        }
        if (path.equals("/web/browse.php")) return browse(session, p);
        if (path.equals("/web/frontend/indexxm.php")) return portal(session.account, p);
        return null;
    }

    private String register(Map<String, String> p) {
        String login = get(p, "login");
        String email = get(p, "email1");
        if (login.length() == 0 || login.indexOf(',') >= 0 || login.indexOf(' ') >= 0
                || login.length() > 32) {
            return "ERROR : illegal user\n";
        }
        if (accounts.containsKey(login.toLowerCase())) return "ERROR : user already exists\n";
        for (Account a : accounts.values()) {
            if (email.length() > 0 && a.email.equalsIgnoreCase(email)) return "ERROR : Email already in use\n";
        }
        if (!get(p, "password1").equals(get(p, "password2")) || !email.equals(get(p, "email2"))) {
            return "ERROR : fields do not match\n";
        }
        Account a = new Account();
        a.login = login;
        a.password = get(p, "password1");
        a.email = email;
        a.fullname = get(p, "fullname");
        a.city = get(p, "city");
        a.mobile = get(p, "mobile_num");
        a.country = number(get(p, "country_id"));
        a.charcode = number(get(p, "charcode"));
        accounts.put(login.toLowerCase(), a);
        return "SUCCESS\n";
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String login(Map<String, String> p) {
        Account a = accounts.get(get(p, "login").toLowerCase());
        if (a == null || !a.password.equals(get(p, "password1"))) return "ERROR : Authentication error\n";
        // one session per account: a new login ends the old one
        sessions.values().removeIf(s -> s.account == a);
        Session s = new Session();
        StringBuilder sid = new StringBuilder();
        while (sid.length() < 32) sid.append(Integer.toHexString(random.nextInt(16)));
        s.sid = sid.toString();
        s.account = a;
        sessions.put(s.sid, s);
        int unread = 0;
        for (Mail m : a.inbox) if (!m.read) unread++;
        int open = 0;
        for (Table t : tables.values()) if (!t.started) open++;
        return a.login + "," + s.sid + "\n"
                + "1.0,2.0\n"                      // the client versions this server serves
                + "money=" + a.money + "\n"
                + "charcode=" + a.charcode + "\n"
                + "subs_status=none\n"            // no subscription is ever sold here
                + "subs_days_left=0\n"
                + "subs_expire_date=0\n"
                + "update=n/a\n"
                + "news=" + accounts.size() + " players registered, " + open + " open tables, "
                + sessions.size() + " online\n"
                + "unread=" + unread + "\n"
                + "email_confirmed=TRUE\n";
    }

    private static String key(String game, String owner) {
        return game + "/" + owner.toLowerCase();
    }

    private String browse(Session session, Map<String, String> p) {
        Account me = session.account;
        String[] path = get(p, "path").split("/");
        String game = path.length > 1 ? path[1] : "";
        String loc = path.length > 2 ? path[2] : "";
        session.game = game;
        String cmd = get(p, "cmd");
        if (cmd.startsWith("NewUserGame")) {
            endTable(key(game, me.login));
            Table t = new Table();
            t.game = game;
            t.loc = loc;
            t.owner = me.login;
            t.manageStart = get(p, "manage_start").equals("1");
            String rest = cmd.substring("NewUserGame".length());
            if (rest.startsWith(",")) rest = rest.substring(1);
            int comma = rest.indexOf(',');
            String first = comma < 0 ? rest : rest.substring(0, comma);
            if (first.length() > 0 && first.matches("-?\\d+")) {
                t.rules = Integer.parseInt(first);
                rest = comma < 0 ? "" : rest.substring(comma + 1);
            }
            t.info = rest;
            // a race table (host starts it) seats four, a duel two; the client may set it on the stream
            t.seatCount = t.manageStart ? 4 : 2;
            t.seats = new Conn[t.seatCount];
            tables.put(key(game, me.login), t);
            return "Success\n";
        }
        if (cmd.equals("EndUserGame")) {
            endTable(key(game, me.login));
            return "Success\n";
        }
        if (cmd.startsWith("SendCommand,gameBC")) {
            String payload = cmd.substring("SendCommand,".length());
            // to the user named in room and to everyone at the table that user owns (an invite
            // goes to the player seated at that table, the reply to the inviter at their own table)
            Account to = accounts.get(get(p, "room").toLowerCase());
            Table room = tables.get(key(game, get(p, "room")));
            for (Conn c : conns) if (c.account == to || room != null && c.table == room) c.send(payload);
            return "OK\n";
        }
        if (p.containsKey("tt")) {
            Table t = tables.get(key(game, get(p, "tt")));
            StringBuilder b = new StringBuilder();
            if (t != null) {
                for (int i = 0; i < t.seats.length; i++) {
                    if (t.seats[i] != null) b.append("index=").append(i).append(",nickname=")
                            .append(t.seats[i].account.login).append("\n");
                }
            }
            return b.toString();
        }
        if (cmd.equals("score")) {
            return "SUCCESS\n";
        }
        if (cmd.length() > 0) return null;
        Integer id = gameIds.get(game);
        if (id == null) gameIds.put(game, id = gameIds.size() + 1);
        StringBuilder b = new StringBuilder();
        b.append(me.money).append("\nGAMES\nstub,1.0,").append(id).append("\n");
        int n = 0;
        for (Table t : tables.values()) {
            if (!t.game.equals(game) || !t.loc.equals(loc)) continue;
            n++;
            b.append(t.owner).append(',').append(t.seatCount).append(',').append(t.rules).append(',')
                    .append(seated(t)).append(',');
            String[] f = t.info.split(",", -1);
            if (f.length == 3) {
                // race tables: <state>,<buy-in>,<level> from the creator's "<x>,<level>,<buy-in>"
                b.append(t.started ? 2 : 1).append(',').append(f[2]).append(',').append(f[1]);
            } else {
                b.append(t.info);
            }
            b.append('\n');
        }
        b.append("DESC\n").append(n).append(" tables in ").append(game).append('/').append(loc).append('\n');
        return b.toString();
    }

    private static int seated(Table t) {
        int n = 0;
        for (Conn c : t.seats) if (c != null) n++;
        return n;
    }

    /** Drops a table; the others at it hear that the owner left (at a race table their streams end). */
    private void endTable(String key) {
        Table t = tables.remove(key);
        if (t == null) return;
        int ownerSeat = 0;
        for (int i = 0; i < t.seats.length; i++) {
            if (t.seats[i] != null && t.seats[i].account.login.equalsIgnoreCase(t.owner)) ownerSeat = i;
        }
        for (Conn c : t.conns) {
            if (!c.account.login.equalsIgnoreCase(t.owner)) {
                c.send("leave," + ownerSeat);
                // a race table's Game Room takes a leave for one seat freed: the stream's end tells them
                if (t.manageStart) close(c.socket);
            }
            c.table = null;
            c.seat = -1;
        }
    }

    private String portal(Account me, Map<String, String> p) {
        String page = get(p, "page");
        String act = get(p, "act");
        if (page.equals("monthly-sub")) {
            return "subs_status=REFUSED\n";   // always: this stand-in sells nothing
        }
        if (page.equals("buddies")) {
            Account other = accounts.get((act.equals("add") ? get(p, "findname") : get(p, "to")).toLowerCase());
            if (act.equals("info")) {
                if (other == null) return "WARNING : no such user\n";
                return "nick=" + other.login + "\ncountry=" + other.country + "\ncity=" + other.city
                        + "\ncharcode=" + other.charcode + "\nnote_body="
                        + encode(noteOf(me, other.login)) + "\n";
            }
            if (act.equals("add")) {
                if (other == null || other == me) return "WARNING : no such user\n";
                if (!me.buddies.containsKey(other.login)) me.buddies.put(other.login, "");
            } else if (act.equals("delete")) {
                if (other != null) me.buddies.remove(other.login);
            } else if (act.equals("edit")) {
                if (other != null && me.buddies.containsKey(other.login)) me.buddies.put(other.login, get(p, "note"));
                return "OK\n";
            }
            StringBuilder b = new StringBuilder("buddies_num=" + me.buddies.size() + "\n");
            for (String name : me.buddies.keySet()) {
                boolean online = false;
                for (Session s : sessions.values()) if (s.account.login.equals(name)) online = true;
                b.append(name).append(online ? ",online,0," : ",offline,0,").append(accounts.get(name.toLowerCase()).charcode).append("\n");
            }
            return b.toString();
        }
        if (page.equals("get_msg")) {
            int unread = 0;
            String body = null;
            for (Mail m : me.inbox) {
                if (String.valueOf(m.id).equals(get(p, "msgid"))) {
                    m.read = true;
                    body = m.body;
                }
                if (!m.read) unread++;
            }
            if (body == null) return "WARNING : no such message\n";
            return "body=" + encode(body) + "\nunread=" + unread + "\n";
        }
        if (page.equals("messenger")) {
            String status = get(p, "status");
            if (status.equals("send_msg")) {
                Account to = accounts.get(get(p, "to_user").toLowerCase());
                if (to == null) return "WARNING : no such user\n";
                Mail m = new Mail();
                m.id = nextId++;
                m.from = me.login;
                // "day time": the mail list shows the date up to its first space (MailListBox)
                m.date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
                m.body = get(p, "body_msg");
                to.inbox.add(m);
                return "OK\n";
            }
            if (status.equals("delete")) {
                me.inbox.removeIf(m -> String.valueOf(m.id).equals(get(p, "msgid")));
            }
            StringBuilder b = new StringBuilder();
            for (Mail m : me.inbox) {
                String subj = m.body.length() > 20 ? m.body.substring(0, 20) : m.body;
                b.append("msgid=").append(m.id).append(",from=").append(m.from).append(",date=").append(m.date)
                        .append(",subj=").append(encode(subj)).append(",read=").append(m.read ? 1 : 0)
                        .append(",charcode=").append(accounts.get(m.from.toLowerCase()).charcode).append("\n");
            }
            return b.toString();
        }
        return null;
    }

    private static String noteOf(Account me, String name) {
        String n = me.buddies.get(name);
        return n == null ? "" : n;
    }

    // ───────────────────────── table stream ─────────────────────────

    private void serveStream(Socket s) {
        Conn c = null;
        try {
            c = new Conn(s);
            InputStream in = s.getInputStream();
            c.send("stub table server");
            String line = readLine(in);
            if (line == null) return;
            // "<sid>,<table owner>,<login>"
            String[] f = line.trim().split(",", -1);
            synchronized (lock) {
                Session session = f.length >= 3 ? sessions.get(f[0]) : null;
                Table t = session == null ? null : tables.get(key(session.game, f[1]));
                if (t == null || !session.account.login.equalsIgnoreCase(f[2])) {
                    c.send("Cannot join the game");
                    return;
                }
                c.account = session.account;
                c.table = t;
                c.playerId = nextId++;
                conns.add(c);
                t.conns.add(c);
                c.send("enter," + c.playerId + ",0");
                for (int i = 0; i < t.seats.length; i++) {
                    if (t.seats[i] != null) c.send(joined(t.seats[i]));
                }
                if (t.owner.equalsIgnoreCase(c.account.login) && t.seats[0] == null) {
                    seat(c, 0);
                }
                if (t.started) c.send("newgame," + t.gameNumber);
            }
            while ((line = readLine(in)) != null) {
                synchronized (lock) {
                    if (!command(c, line.trim())) break;
                }
            }
        } catch (IOException e) {
        } finally {
            synchronized (lock) {
                if (c != null) leave(c);
            }
            close(s);
        }
    }

    private static String joined(Conn c) {
        return "joined," + c.account.login + "," + c.seat + "," + c.account.money + ",0";
    }

    private static void toOthers(Conn from, String line) {
        if (from.table == null) return;
        for (Conn c : from.table.conns) if (c != from) c.send(line);
    }

    private static void toAll(Table t, String line) {
        for (Conn c : t.conns) c.send(line);
    }

    private void seat(Conn c, int i) {
        Table t = c.table;
        t.seats[i] = c;
        t.players.put(i, c.account);
        c.seat = i;
        toAll(t, joined(c));
        if (!t.manageStart && seated(t) == t.seats.length) {
            t.started = true;
            toAll(t, "newgame," + ++t.gameNumber);
        }
    }

    /** One client line "<sid>,<playerId>,<cmd>[,args]"; false ends the connection. */
    private boolean command(Conn c, String line) {
        String[] f = line.split(",", 3);
        if (f.length < 3) return true;
        String cmd = f[2];
        String arg = cmd.indexOf(',') < 0 ? "" : cmd.substring(cmd.indexOf(',') + 1);
        String name = cmd.indexOf(',') < 0 ? cmd : cmd.substring(0, cmd.indexOf(','));
        Table t = c.table;
        if (name.equals("ping")) {
            c.send("pong");
        } else if (name.equals("timeout_disconnection")) {
            return false;
        } else if (t == null) {
            return true;
        } else if (name.equals("sendAll")) {
            toOthers(c, "sendAll," + arg);
        } else if (name.equals("chat")) {
            toOthers(c, "chat," + c.account.login + "," + arg);
        } else if (name.equals("sit")) {
            String[] a = arg.split(",");
            int stake = a.length > 0 ? number(a[0]) : 0;
            int chair = a.length > 1 ? number(a[1]) : -1;
            if (c.seat >= 0) return true;
            if (t.started) {
                c.send("error,Cannot join ongoing game");
            } else if (stake > c.account.money) {
                c.send("error,Not enougth money");
            } else if (chair >= 0 && chair < t.seats.length && t.seats[chair] != null) {
                c.send("error,selected sit place busy");
            } else {
                int free = chair >= 0 && chair < t.seats.length ? chair : -1;
                for (int i = 0; free < 0 && i < t.seats.length; i++) if (t.seats[i] == null) free = i;
                if (free < 0) c.send("error,No seats available");
                else seat(c, free);
            }
        } else if (name.equals("cash") && c.seat >= 0) {
            // the seat raises its stake on the table (a double accepted); the balance changes only
            // when the result settles the game
            toAll(t, "money," + c.seat + "," + c.account.money);
        } else if (name.equals("gameResult") && c.seat == 0) {
            // pairs "<seat>,<won or lost>", taken from seat 0 only so that a result counts once; a
            // seat's player may have left already (a backgammon seat that gave up closes its game
            // at once). The new balances go out only at a race table, whose players wait for
            // FINISHED; a backgammon seat has closed its game by then (nothing sets it waiting for
            // the server), and a money line reaching it without a game stops its game loop
            String[] a = arg.split(",");
            for (int i = 0; i + 1 < a.length; i += 2) {
                Account player = t.players.get(number(a[i]));
                if (player != null) {
                    player.money += number(a[i + 1]);
                    if (t.manageStart) toAll(t, "money," + a[i] + "," + player.money);
                }
            }
        } else if (name.equals("do_start")) {
            t.started = true;
            toAll(t, "newgame," + ++t.gameNumber);
        } else if (name.equals("do_finish")) {
            t.started = false;
            toAll(t, "FINISHED");
        } else if (name.equals("number_of_seats")) {
            int n = number(arg);
            if (n > 0 && n >= seated(t)) {
                Conn[] seats = new Conn[n];
                for (int i = 0, j = 0; i < t.seats.length; i++) if (t.seats[i] != null) seats[j++] = t.seats[i];
                t.players.clear();
                for (int i = 0; i < n; i++) if (seats[i] != null) t.players.put(seats[i].seat = i, seats[i].account);
                t.seats = seats;
                t.seatCount = n;
            }
        }
        return true;
    }

    private void leave(Conn c) {
        conns.remove(c);
        Table t = c.table;
        if (t == null) return;
        t.conns.remove(c);
        // the owner's stream ending (the app quit, the connection lost) drops the table
        if (c.account.login.equalsIgnoreCase(t.owner) && tables.get(key(t.game, t.owner)) == t) {
            endTable(key(t.game, t.owner));
            return;
        }
        if (c.seat >= 0 && c.seat < t.seats.length && t.seats[c.seat] == c) {
            t.seats[c.seat] = null;
            toAll(t, "leave," + c.seat);
        }
        if (seated(t) < 2) t.started = false;
        c.table = null;
    }
}
