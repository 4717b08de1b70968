package com.dorvator.chat.imentertainment.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvator.chat.imentertainment.doodle.action.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The draw-and-guess board: draws the user's strokes from touch (when enabled) and sends them
 * through the TransactionCenter, and draws the strokes received from the other boards.
 */
public class DoodleView extends View implements TransactionObserver {

	public enum Mode {
		/** Draws and sends only. */
		PAINT,
		/** Shows the received strokes only. */
		PLAYBACK,
		BOTH
	}

	/**
	 * Key of this board's own strokes in drawing and in Stroke.account. Received strokes are keyed
	 * by the sender's account.
	 */
	private static final String SELF = "";

	private static class Stroke {
		final String account;
		final Action action;

		Stroke(String account, Action action) {
			this.account = account;
			this.action = action;
		}
	}

	private String sessionId;
	private String toAccount;
	private Mode mode = Mode.BOTH;
	private int paintColor = Color.BLACK;
	private int paintSize = 3;
	private int paintType = ActionTypeEnum.Path.getValue();
	private boolean enableView = true;
	/**
	 * Kept in the order strokes began and drawn in that order, so later strokes paint over earlier
	 * ones.
	 */
	private final List<Stroke> strokes = new ArrayList<>();
	/**
	 * The stroke each account is drawing, held between START and END. A MOVE or END with no entry
	 * here is ignored.
	 */
	private final Map<String, Action> drawing = new HashMap<>();
	/** What this board sent since its last clear, replayed to a board that asks for a sync. */
	private final List<Transaction> history = new ArrayList<>();

	public DoodleView(Context context) {
		super(context);
	}

	public DoodleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Joins the board to the session; toAccount is the only receiver (null = everyone) and the
	 * online observer, if any, hears of connectivity changes.
	 */
	public void init(String sessionId, String toAccount, Mode mode, Context context, OnlineStatusObserver onlineStatusObserver) {
		this.sessionId = sessionId;
		this.toAccount = toAccount;
		this.mode = mode;
		TransactionCenter.getInstance().registerObserver(sessionId, this, onlineStatusObserver);
	}

	public void setPaintSize(int size) {
		paintSize = size;
	}

	public void setPaintType(int type) {
		paintType = type;
	}

	/**
	 * Touch points are read in the board's own coordinates, so the offset of the board in the
	 * window is not needed.
	 */
	public void setPaintOffset(int x, int y) {
	}

	public void setEnableView(boolean enable) {
		enableView = enable;
	}

	public int getPaintColor() {
		return paintColor;
	}

	public void setPaintColor(int color) {
		paintColor = color;
	}

	/**
	 * Wipes the board and tells the other boards to drop this board's strokes.
	 */
	public void clear() {
		strokes.clear();
		drawing.clear();
		history.clear();
		invalidate();
		// Sent to everyone, even when toAccount limits the strokes to one receiver. It is not
		// added to history, which was just emptied.
		send(null, new Transaction().makeClearSelfTransaction());
	}

	/**
	 * Leaves the session.
	 */
	public void end() {
		if (sessionId != null) {
			// A null observer removes both of this session's observers from the TransactionCenter.
			TransactionCenter.getInstance().registerObserver(sessionId, null, null);
		}
		strokes.clear();
		drawing.clear();
		history.clear();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A zero width or height would turn the fractions below into infinity or NaN.
		if (!enableView || mode == Mode.PLAYBACK || getWidth() == 0 || getHeight() == 0) {
			return false;
		}
		int step;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				step = Transaction.Step.START;
				break;
			case MotionEvent.ACTION_MOVE:
				step = Transaction.Step.MOVE;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				step = Transaction.Step.END;
				break;
			default:
				// Other actions, such as a second finger, are consumed but neither drawn nor sent.
				return true;
		}
		// Positions travel as fractions of the board. A touch at (270, 480) on a 540x960 board is
		// sent as (0.5, 0.5).
		Transaction t = new Transaction(step, event.getX() / getWidth(), event.getY() / getHeight(), paintColor, paintSize, paintType);
		apply(SELF, t);
		// Every step is kept, so a sync reply replays whole strokes.
		history.add(t);
		send(toAccount, t);
		return true;
	}

	@Override
	public void onTransaction(String account, List<Transaction> transactions) {
		for (Transaction t : transactions) {
			// Sync requests are answered in every mode, PAINT included. The reply goes only to the
			// asker, and nothing is sent while history is empty.
			if (t.step == Transaction.Step.SYNC_REQUEST) {
				if (!history.isEmpty()) {
					TransactionCenter.getInstance().sendToRemote(sessionId, account, new ArrayList<>(history));
				}
			} else if (mode == Mode.PAINT) {
				// A PAINT board ignores received strokes and clears.
				continue;
			} else if (t.step == Transaction.Step.CLEAR_SELF) {
				// Only the sender's strokes are dropped. Strokes from this board and from other
				// accounts stay.
				drawing.remove(account);
				for (Iterator<Stroke> it = strokes.iterator(); it.hasNext(); ) {
					if (Objects.equals(account, it.next().account)) {
						it.remove();
					}
				}
			} else {
				apply(account, t);
			}
		}
		// One redraw per received batch.
		invalidate();
	}

	private void apply(String account, Transaction t) {
		// Scales the fractions to this board's own size.
		float x = t.x * getWidth(), y = t.y * getHeight();
		Action current = drawing.get(account);
		if (t.step == Transaction.Step.START) {
			Action action = SupportActionType.getInstance().newAction(t.type, x, y, t.color, t.size);
			if (action != null) {
				drawing.put(account, action);
				strokes.add(new Stroke(account, action));
			}
		} else if (current != null) {
			current.onMove(x, y);
			// The END point is still added before the stroke is closed.
			if (t.step == Transaction.Step.END) {
				drawing.remove(account);
			}
		}
		invalidate();
	}

	private void send(String to, Transaction t) {
		if (sessionId != null) {
			TransactionCenter.getInstance().sendToRemote(sessionId, to, Collections.singletonList(t));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Stroke s : strokes) {
			s.action.onDraw(canvas);
		}
	}
}
