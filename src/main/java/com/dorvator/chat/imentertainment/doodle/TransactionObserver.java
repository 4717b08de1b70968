/*
 * Callback that receives an action name with its list of Transaction objects.
 */
package com.dorvator.chat.imentertainment.doodle;

import java.util.List;

public interface TransactionObserver {

	void onTransaction(String action, List<Transaction> transactions);

}
