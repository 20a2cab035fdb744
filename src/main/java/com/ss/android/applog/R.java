package com.ss.android.applog;

public final class R {
	private R() {
	}
	
	public static final class string{
        public static final int app_name = 2131427368;
        public static final int just_now = 2131427456;
        public static final int minutes_ago = 2131427457;
        public static final int hours_ago = 2131427455;
	
		private string() {
		}
		
    }


}
