/*
 * Relays doodle transactions between the boards of a whiteboard session, with one board observer
 * and one online observer kept per session id. Outgoing lists are packed into a single text that
 * is sent over the RTS data channel. Incoming text is split back into transactions, and the
 * session's board receives them. Network changes go to the session's online observer.
 */
package com.dorvator.chat.imentertainment.doodle;

import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.model.RTSTunData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries doodle transactions between the boards of a whiteboard session: packs them into the
 * RTS data channel and hands received ones to the session's board.
 */
public class TransactionCenter {
	private static final TransactionCenter INSTANCE = new TransactionCenter();
	private final Map<String, TransactionObserver> observers = new HashMap<>();
	private final Map<String, OnlineStatusObserver> onlineObservers = new HashMap<>();

	public static TransactionCenter getInstance() {
		return INSTANCE;
	}

	/**
	 * A null observer removes the session's entries from both maps; otherwise both are replaced,
	 * so a session keeps only the most recently registered board.
	 */
	void registerObserver(String sessionId, TransactionObserver observer, OnlineStatusObserver onlineObserver) {
		if (observer == null) {
			observers.remove(sessionId);
			onlineObservers.remove(sessionId);
		} else {
			observers.put(sessionId, observer);
			onlineObservers.put(sessionId, onlineObserver);
		}
	}

	public void onNetWorkChange(String sessionId, boolean online) {
		OnlineStatusObserver observer = onlineObservers.get(sessionId);
		if (observer != null) {
			observer.onNetWorkChange(online);
		}
	}

	/**
	 * Sends to toAccount, or to everyone in the session when it is null.
	 */
	public void sendToRemote(String sessionId, String toAccount, List<Transaction> transactions) {
		// An empty or null list sends nothing, so no empty packet goes out.
		if (transactions == null || transactions.isEmpty()) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (Transaction t : transactions) {
			// Each transaction packs as "step:x,y,color,size,type;", so a start and a move become
			// one string such as "1:0.5,0.5,0,3,1;2:0.6,0.5,0,3,1;".
			sb.append(t.pack());
		}
		RTSManager2.getInstance().sendData(sessionId, new RTSTunData(toAccount, sb.toString().getBytes(StandardCharsets.UTF_8)));
	}

	public void onReceive(String sessionId, String account, String data) {
		TransactionObserver observer = observers.get(sessionId);
		if (observer == null || data == null) {
			return;
		}
		List<Transaction> transactions = new ArrayList<>();
		// Splitting on ";" drops the trailing empty piece; any piece unpack cannot parse becomes
		// null and is skipped, so "1:0.5,0.5,0,3,1;bad;" yields one transaction.
		for (String part : data.split(";")) {
			Transaction t = Transaction.unpack(part);
			if (t != null) {
				transactions.add(t);
			}
		}
		// The board is called only when at least one piece parsed.
		if (!transactions.isEmpty()) {
			observer.onTransaction(account, transactions);
		}
	}
}
