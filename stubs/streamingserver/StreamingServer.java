/*
 * Answers NATS Streaming client requests over a plain NATS connection. Discovery requests register
 * clients. Publish, subscribe, unsubscribe, close and ack requests on this server's own subjects
 * then update the channels and subscription groups, and each change that can free or add messages
 * runs delivery for the affected groups.
 */
package streamingserver;

import com.google.protobuf.ByteString;
import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import io.nats.client.Message;
import io.nats.client.NUID;
import io.nats.client.Nats;
import io.nats.streaming.protobuf.Ack;
import io.nats.streaming.protobuf.CloseRequest;
import io.nats.streaming.protobuf.CloseResponse;
import io.nats.streaming.protobuf.ConnectRequest;
import io.nats.streaming.protobuf.ConnectResponse;
import io.nats.streaming.protobuf.MsgProto;
import io.nats.streaming.protobuf.PubAck;
import io.nats.streaming.protobuf.PubMsg;
import io.nats.streaming.protobuf.SubscriptionRequest;
import io.nats.streaming.protobuf.SubscriptionResponse;
import io.nats.streaming.protobuf.UnsubscribeRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the NATS Streaming server, for this project's tests and example. Keeps clients, channels and
 * subscriptions in memory and answers the streaming client's requests over a NATS server. No redelivery on ack
 * timeout, no persistence.
 */
public class StreamingServer {

    private static final String UNKNOWN_CLIENT = "stan: unknown clientID";

    private final String natsUrl;
    private final String clusterId;
    private final String prefix = "_STAN." + NUID.nextGlobal();
    private final Set<String> clients = new HashSet<>();
    private final Map<String, List<MsgProto>> channels = new HashMap<>();
    // Subscriptions by ack inbox; groups of subscriptions sharing one position (queue group, durable or single).
    private final Map<String, Sub> subs = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private Connection nc;

    private static class Group {
        String key;
        String subject;
        boolean durable;
        long next;
        int turn;
        TreeSet<Long> redeliver = new TreeSet<>();
        List<Sub> members = new ArrayList<>();
    }

    private static class Sub {
        String client;
        String inbox;
        String ackInbox;
        int maxInFlight;
        Group group;
        Set<Long> pending = new HashSet<>();
    }

    public StreamingServer(String natsUrl, String clusterId) {
        this.natsUrl = natsUrl;
        this.clusterId = clusterId;
    }

    public void start() throws Exception {
        nc = Nats.connect(natsUrl);
        Dispatcher d = nc.createDispatcher(m -> {
            try {
                handle(m);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        d.subscribe("_STAN.discover." + clusterId);
        d.subscribe(prefix + ".>");
        nc.flush(Duration.ofSeconds(5));
    }

    public void close() {
        try {
            nc.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws Exception {
        new StreamingServer(args.length > 0 ? args[0] : "nats://127.0.0.1:4222",
                args.length > 1 ? args[1] : "test-cluster").start();
        Thread.sleep(Long.MAX_VALUE);
    }

    private void handle(Message m) throws Exception {
        if (!m.getSubject().startsWith(prefix)) {
            ConnectRequest r = ConnectRequest.parseFrom(m.getData());
            ConnectResponse.Builder b = ConnectResponse.newBuilder();
            // A clientID already in the set is refused at once, and the request's heartbeat
            // settings are ignored, so no heartbeats are sent. The real NATS Streaming server
            // sends heartbeats, and it first checks whether the earlier client still answers them
            // before refusing.
            if (clients.add(r.getClientID())) {
                b.setPubPrefix(prefix + ".pub").setSubRequests(prefix + ".sub").setUnsubRequests(prefix + ".unsub")
                        .setSubCloseRequests(prefix + ".subclose").setCloseRequests(prefix + ".close");
            } else {
                b.setError("stan: clientID already registered");
            }
            reply(m, b.build().toByteArray());
            return;
        }
        String[] op = m.getSubject().substring(prefix.length() + 1).split("\\.", 2);
        switch (op[0]) {
            case "pub":
                publish(m, PubMsg.parseFrom(m.getData()));
                break;
            case "sub":
                subscribe(m, SubscriptionRequest.parseFrom(m.getData()));
                break;
            case "unsub":
            case "subclose":
                Sub s = subs.get(UnsubscribeRequest.parseFrom(m.getData()).getInbox());
                if (s != null) {
                    remove(s, op[0].equals("unsub"));
                }
                reply(m, SubscriptionResponse.newBuilder().setError(s == null ? "stan: invalid subscription" : "")
                        .build().toByteArray());
                break;
            case "close":
                String client = CloseRequest.parseFrom(m.getData()).getClientID();
                for (Sub c : new ArrayList<>(subs.values())) {
                    if (c.client.equals(client)) {
                        remove(c, false);
                    }
                }
                reply(m, CloseResponse.newBuilder().setError(clients.remove(client) ? "" : UNKNOWN_CLIENT)
                        .build().toByteArray());
                break;
            case "ack":
                Sub a = subs.get(m.getSubject());
                if (a != null) {
                    a.pending.remove(Ack.parseFrom(m.getData()).getSequence());
                    deliver(a.group);
                }
                break;
            default:
        }
    }

    private void publish(Message m, PubMsg p) {
        PubAck.Builder ack = PubAck.newBuilder().setGuid(p.getGuid());
        if (!clients.contains(p.getClientID())) {
            reply(m, ack.setError(UNKNOWN_CLIENT).build().toByteArray());
            return;
        }
        List<MsgProto> ch = channel(p.getSubject());
        // Timestamps are wall-clock milliseconds scaled to nanoseconds, so messages published in
        // the same millisecond share one. The real server records nanosecond time.
        ch.add(MsgProto.newBuilder().setSequence(ch.size() + 1).setSubject(p.getSubject()).setReply(p.getReply())
                .setData(p.getData()).setTimestamp(System.currentTimeMillis() * 1000000L).build());
        reply(m, ack.build().toByteArray());
        for (Group g : new ArrayList<>(groups.values())) {
            if (g.subject.equals(p.getSubject())) {
                deliver(g);
            }
        }
    }

    private void subscribe(Message m, SubscriptionRequest r) {
        SubscriptionResponse.Builder res = SubscriptionResponse.newBuilder();
        String durable = r.getDurableName();
        String key = !r.getQGroup().isEmpty() ? "q " + r.getSubject() + " " + durable + ":" + r.getQGroup()
                : !durable.isEmpty() ? "d " + r.getClientID() + " " + r.getSubject() + " " + durable
                : "s " + NUID.nextGlobal();
        Group g = groups.get(key);
        if (!clients.contains(r.getClientID())) {
            reply(m, res.setError(UNKNOWN_CLIENT).build().toByteArray());
            return;
        } else if (g != null && key.startsWith("d ") && !g.members.isEmpty()) {
            reply(m, res.setError("stan: duplicate durable registration").build().toByteArray());
            return;
        } else if (g == null) {
            g = new Group();
            g.key = key;
            g.subject = r.getSubject();
            g.durable = !durable.isEmpty();
            g.next = start(r, channel(g.subject));
            groups.put(key, g);
        }
        Sub s = new Sub();
        s.client = r.getClientID();
        s.inbox = r.getInbox();
        s.ackInbox = prefix + ".ack." + NUID.nextGlobal();
        s.maxInFlight = r.getMaxInFlight();
        s.group = g;
        g.members.add(s);
        subs.put(s.ackInbox, s);
        reply(m, res.setAckInbox(s.ackInbox).build().toByteArray());
        deliver(g);
    }

    // First sequence a new subscription gets.
    private static long start(SubscriptionRequest r, List<MsgProto> ch) {
        switch (r.getStartPosition()) {
            case First:
                return 1;
            case LastReceived:
                return Math.max(ch.size(), 1);
            case SequenceStart:
                return Math.max(r.getStartSequence(), 1);
            case TimeDeltaStart:
                long from = System.currentTimeMillis() * 1000000L - r.getStartTimeDelta();
                int i = 0;
                while (i < ch.size() && ch.get(i).getTimestamp() < from) {
                    i++;
                }
                return i + 1;
            default:
                return ch.size() + 1;
        }
    }

    // Unacked messages go back to the group; an emptied group is dropped unless it is a durable being closed.
    private void remove(Sub s, boolean unsubscribe) {
        Group g = s.group;
        subs.remove(s.ackInbox);
        g.members.remove(s);
        g.redeliver.addAll(s.pending);
        if (g.members.isEmpty() && (unsubscribe || !g.durable)) {
            groups.remove(g.key);
        } else {
            deliver(g);
        }
    }

    // Sends the group's pending messages round-robin to members that have room under maxInFlight.
    private void deliver(Group g) {
        List<MsgProto> ch = channel(g.subject);
        for (int full = 0; full < g.members.size(); ) {
            boolean again = !g.redeliver.isEmpty();
            long seq = again ? g.redeliver.first() : g.next;
            if (seq > ch.size()) {
                return;
            }
            Sub s = g.members.get(g.turn++ % g.members.size());
            if (s.pending.size() >= s.maxInFlight) {
                full++;
                continue;
            }
            full = 0;
            if (again) {
                g.redeliver.remove(seq);
            } else {
                g.next++;
            }
            s.pending.add(seq);
            nc.publish(s.inbox, ch.get((int) seq - 1).toBuilder().setRedelivered(again).build().toByteArray());
        }
    }

    private List<MsgProto> channel(String subject) {
        return channels.computeIfAbsent(subject, k -> new ArrayList<>());
    }

    private void reply(Message m, byte[] data) {
        nc.publish(m.getReplyTo(), data);
    }
}
