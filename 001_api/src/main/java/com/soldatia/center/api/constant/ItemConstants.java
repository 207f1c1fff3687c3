/*
 * Shared constants: a default per-person purchase cap of 3 and string keys for custom item
 * attributes. Both the outer and nested classes have private constructors, so they are only static
 * holders.
 */
package com.soldatia.center.api.constant;

public class ItemConstants {

	/**
	 * Private so the class is never instantiated.
	 */
	private ItemConstants(){}

	/**单人最大购买数*/
	public static final Integer DEFAULT_LIMIT_NUMBER = 3;

	/**
	 * 自定义属性
	 */
	public static class ItemExtConstans{
		/**
		 * Each value is a literal key string, so renaming a value changes the key that gets read
		 * or written.
		 */
		public final static String ADVERTIDS = "advertIds";
		public final static String THRESHOLD = "threshold";
		public final static String VIRTUALSTOCK = "virtualStock";
		public final static String CONSUMERATE= "consumeRate";
		public final static String BUYROUND = "buyRound";
		public final static String ROUNDUPDATETIME = "roundUpdateTime";
		public final static String COUNT_DOWN_CYCLE = "countDownCycle";
		public final static String MAIN_RECOMMEND_ITEM_ID = "mainRecommendItemId";
		public final static String CASHIER_IMG = "cashierImg";
		public final static String LIMIT_NUMBER = "limitNumber";
		public final static String SUPPORT_COD = "supportCOD";

		private ItemExtConstans(){}
	}
}
