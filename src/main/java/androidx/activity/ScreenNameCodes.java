/*
 * Translates 1-based int codes into screen-name strings and back, and adds a few small
 * string-building helpers. value gives lower-case spellings, with "Root" at code 3. name and
 * nameOrNullText give upper-case spellings, and valueOf turns an upper-case spelling back into its
 * code, so name and valueOf form a round trip. The class has no fields, so every method works only
 * from its arguments and literal tables, and calls need no order. Codes outside a method's range
 * throw a NullPointerException from value, getValue, name and b, nameOrNullText returns a text
 * instead, and valueOf throws an IllegalArgumentException for an unknown name.
 */
package androidx.activity;

/**
 * Static helpers keyed by 1-based int codes. value, name, nameOrNullText and valueOf hold the same
 * 94-entry table in four places. A new code must be added to all four with the same number, or
 * round trips through valueOf break.
 */
public final class ScreenNameCodes {
   /**
    * The codes 1 to 8 of an unboxed eight-entry enum, in order. The count 8 is fixed here and is not
    * tied to the 94-entry tables below.
    */
   public static int[] _values() {
      // Each call builds a new array, so a caller that changes an element does not change what
      // later calls return.
      return new int[] {1, 2, 3, 4, 5, 6, 7, 8};
   }

   /**
    * Alias for value, so it has the same valid range of 1 to 94 and throws the same exception for
    * anything else.
    */
   public static final String getValue(int code) {
      // No range check of its own: getValue(4) gives "timeline", and getValue(0) or getValue(95)
      // reaches value's default branch and throws a NullPointerException from there.
      return value(code);
   }

   /**
    * Maps the codes 1 to 5 onto 0L to 4L, one less than the code, through a chain of equality
    * tests; b(1) gives 0L and b(5) gives 4L. It is separate from the 94-entry tables, and any
    * other code, including 0 and negatives, throws.
    */
   public static long b(int schemeid) {
      // Each test returns at once, so at most one branch runs, and the order of the tests does not
      // change the result.
      if (schemeid == 1) {
         return 0L;
      }
      if (schemeid == 2) {
         return 1L;
      }
      if (schemeid == 3) {
         return 2L;
      }
      if (schemeid == 4) {
         return 3L;
      }
      // The negated test catches every code not matched above, so past this point schemeid can
      // only be 5.
      if (schemeid != 5) {
         // Throwing null makes the runtime throw a NullPointerException with no message, not an
         // IllegalArgumentException, so a caller that catches IllegalArgumentException will not
         // catch this.
         throw null;
      }
      return 4L;
   }

   /**
    * Looks up a lower-case spelling for codes 1 to 94 with an arrow switch; for example value(6)
    * gives "work_detail". For most codes the result is name's result in lower case, but codes 3,
    * 72 and 73 differ from that pattern.
    */
   public static String value(int code) {
      switch(code) {
         // Arrow cases never fall through, so each code reaches only its own return.
         case 1 -> {
            return "launcher";
         }
         case 2 -> {
            return "routing";
         }
         case 3 -> {
            // Code 3 is spelled "Root" with a capital R, unlike every other entry here. A
            // comparison with the literal "root" is false, although upper-casing still gives
            // name's "ROOT".
            return "Root";
         }
         case 4 -> {
            return "timeline";
         }
         case 5 -> {
            return "timeline_settings";
         }
         case 6 -> {
            return "work_detail";
         }
         case 7 -> {
            return "post_work_thread";
         }
         case 8 -> {
            return "reply_work_thread";
         }
         case 9 -> {
            return "timeline_works";
         }
         case 10 -> {
            return "recommended_users";
         }
         case 11 -> {
            return "work_like_users";
         }
         case 12 -> {
            return "repict_users";
         }
         case 13 -> {
            return "pickup_works";
         }
         case 14 -> {
            return "newest_works";
         }
         case 15 -> {
            return "user_detail";
         }
         case 16 -> {
            return "user_works";
         }
         case 17 -> {
            return "liked_works";
         }
         case 18 -> {
            return "search_result";
         }
         case 19 -> {
            return "search_result_title";
         }
         case 20 -> {
            return "search_result_tag";
         }
         case 21 -> {
            return "search_result_user";
         }
         case 22 -> {
            return "tag_works";
         }
         case 23 -> {
            return "load_user";
         }
         case 24 -> {
            return "load_user_event";
         }
         case 25 -> {
            return "load_work";
         }
         case 26 -> {
            return "newest_palettes";
         }
         case 27 -> {
            return "official_palettes";
         }
         case 28 -> {
            return "my_gallery";
         }
         case 29 -> {
            return "my_canvases";
         }
         case 30 -> {
            return "my_animations";
         }
         case 31 -> {
            return "my_palettes";
         }
         case 32 -> {
            return "uploaded_works";
         }
         case 33 -> {
            return "uploaded_palettes";
         }
         case 34 -> {
            return "edit_profile";
         }
         case 35 -> {
            return "settings";
         }
         case 36 -> {
            return "create_account";
         }
         case 37 -> {
            return "login";
         }
         case 38 -> {
            return "change_email";
         }
         case 39 -> {
            return "change_password";
         }
         case 40 -> {
            return "send_password_reset_mail";
         }
         case 41 -> {
            return "feedback";
         }
         case 42 -> {
            return "user_palettes";
         }
         case 43 -> {
            return "followed_users";
         }
         case 44 -> {
            return "follower_users";
         }
         case 45 -> {
            return "following_users";
         }
         case 46 -> {
            // value(46) gives the one-word "draw", the same word as name(46) in lower case.
            return "draw";
         }
         case 47 -> {
            return "upload_work";
         }
         case 48 -> {
            return "upload_palette";
         }
         case 49 -> {
            return "edit_palette";
         }
         case 50 -> {
            return "my_page";
         }
         case 51 -> {
            return "user_status";
         }
         case 52 -> {
            return "select_canvas_size";
         }
         case 53 -> {
            return "select_palette";
         }
         case 54 -> {
            return "home";
         }
         case 55 -> {
            return "debug_settings";
         }
         case 56 -> {
            return "terms_of_service";
         }
         case 57 -> {
            return "tutorial";
         }
         case 58 -> {
            return "tutorial1";
         }
         case 59 -> {
            return "tutorial2";
         }
         case 60 -> {
            return "tutorial3";
         }
         case 61 -> {
            return "tutorial4";
         }
         case 62 -> {
            return "post_tutorial";
         }
         case 63 -> {
            return "post_tutorial1";
         }
         case 64 -> {
            return "post_tutorial2";
         }
         case 65 -> {
            return "post_tutorial3";
         }
         case 66 -> {
            return "post_tutorial4";
         }
         case 67 -> {
            return "post_tutorial5";
         }
         case 68 -> {
            return "edit_work";
         }
         case 69 -> {
            return "global_notifications";
         }
         case 70 -> {
            return "user_notifications";
         }
         case 71 -> {
            return "app_notification";
         }
         // Here 72 and 73 map to plural names, while name, nameOrNullText and valueOf use the
         // singular "BLOCKED_USER" and "MUTED_USER". Upper-casing value's result therefore does not
         // always give name's result, and valueOf(value(72).toUpperCase()) throws.
         case 72 -> {
            return "blocked_users";
         }
         case 73 -> {
            return "muted_users";
         }
         // From 74 to 94, each entry is again name's string in lower case, so upper-casing gives a
         // string valueOf accepts.
         case 74 -> {
            return "create_user_event";
         }
         case 75 -> {
            return "user_events";
         }
         case 76 -> {
            return "user_event_detail";
         }
         case 77 -> {
            return "edit_user_event";
         }
         case 78 -> {
            return "billing";
         }
         case 79 -> {
            return "following_tags";
         }
         case 80 -> {
            return "setup_draw";
         }
         case 81 -> {
            return "request_box_requests";
         }
         case 82 -> {
            return "request_box_settings";
         }
         case 83 -> {
            return "request_send";
         }
         case 84 -> {
            return "anniversary";
         }
         case 85 -> {
            return "select_postable_palette";
         }
         case 86 -> {
            return "official_event_detail";
         }
         case 87 -> {
            return "odai_detail";
         }
         case 88 -> {
            return "create_new_work";
         }
         case 89 -> {
            return "work_threads";
         }
         case 90 -> {
            return "note_like_users";
         }
         case 91 -> {
            return "work_thread_like_users";
         }
         case 92 -> {
            return "user_notes";
         }
         case 93 -> {
            return "child_notes";
         }
         case 94 -> {
            // Code 94 is the highest code any table in this class handles, so value(95) already
            // reaches the default branch.
            return "load_note";
         }
         // Any code outside 1 to 94, including 0 and negative numbers, ends here. Throwing null
         // raises a NullPointerException with no message, and getValue passes it on unchanged.
         default -> throw null;
      }
   }

   /**
    * obj goes through append(Object), so a null obj adds the text "null". A null text throws a
    * NullPointerException from the StringBuilder constructor. For example, concat("id=", 7) gives
    * "id=7".
    */
   public static String concat(String text, Object obj) {
      return new StringBuilder(text).append(obj).toString();
   }

   /**
    * Only first is passed to the constructor, so only a null first throws; a null second, third or
    * fourth is appended as "null". For example, concat("a", "b", "c", "d") gives "abcd".
    */
   public static String concat(String first, String second, String third, String fourth) {
      return new StringBuilder(first).append(second).append(third).append(fourth).toString();
   }

   /**
    * Appends str and then c to the caller's builder and returns the builder's whole content, not
    * only the appended part. For example, a builder holding "x" with str "ab" and c ';' returns
    * "xab;", and the builder still holds "xab;" afterwards.
    */
   public static String appendAndGet(StringBuilder sb, String str, char c) {
      // A null str is appended as the text "null", and a null sb throws a NullPointerException
      // here, before c is appended.
      sb.append(str);
      // Runs after str, so the char always ends up last in the result.
      sb.append(c);
      // toString takes a snapshot, so later appends to sb do not change the returned String.
      return sb.toString();
   }

   /**
    * Returns the builder, not a String, so the caller can keep appending; builderOf("w", 3, "px") holds
    * "w3px". A null base throws, and a null suffix appends "null".
    */
   public static StringBuilder builderOf(String base, int num, String suffix) {
      // num is appended in decimal with its sign, so builderOf("w", -2, "px") holds "w-2px".
      return new StringBuilder(base).append(num).append(suffix);
   }

   /**
    * Upper-case names for codes 1 to 94; these are the strings valueOf accepts.
    */
   public static String name(int code) {
      // A classic switch in which each case returns at once, so no case falls into the next one
      // despite the lack of break statements.
      switch(code) {
         case 1:
            return "LAUNCHER";
         case 2:
            return "ROUTING";
         case 3:
            // Upper-case "ROOT", which is the string valueOf maps back to 3.
            return "ROOT";
         case 4:
            return "TIMELINE";
         case 5:
            return "TIMELINE_SETTINGS";
         case 6:
            return "WORK_DETAIL";
         case 7:
            return "POST_WORK_THREAD";
         case 8:
            return "REPLY_WORK_THREAD";
         case 9:
            return "TIMELINE_WORKS";
         case 10:
            return "RECOMMENDED_USERS";
         case 11:
            return "WORK_LIKE_USERS";
         case 12:
            return "REPICT_USERS";
         case 13:
            return "PICKUP_WORKS";
         case 14:
            return "NEWEST_WORKS";
         case 15:
            return "USER_DETAIL";
         case 16:
            return "USER_WORKS";
         case 17:
            return "LIKED_WORKS";
         case 18:
            return "SEARCH_RESULT";
         case 19:
            return "SEARCH_RESULT_TITLE";
         case 20:
            return "SEARCH_RESULT_TAG";
         case 21:
            return "SEARCH_RESULT_USER";
         case 22:
            return "TAG_WORKS";
         case 23:
            return "LOAD_USER";
         case 24:
            return "LOAD_USER_EVENT";
         case 25:
            return "LOAD_WORK";
         case 26:
            return "NEWEST_PALETTES";
         case 27:
            return "OFFICIAL_PALETTES";
         case 28:
            return "MY_GALLERY";
         case 29:
            return "MY_CANVASES";
         case 30:
            return "MY_ANIMATIONS";
         case 31:
            return "MY_PALETTES";
         case 32:
            return "UPLOADED_WORKS";
         case 33:
            return "UPLOADED_PALETTES";
         case 34:
            return "EDIT_PROFILE";
         case 35:
            return "SETTINGS";
         case 36:
            return "CREATE_ACCOUNT";
         case 37:
            return "LOGIN";
         case 38:
            return "CHANGE_EMAIL";
         case 39:
            return "CHANGE_PASSWORD";
         case 40:
            return "SEND_PASSWORD_RESET_MAIL";
         case 41:
            return "FEEDBACK";
         case 42:
            return "USER_PALETTES";
         case 43:
            return "FOLLOWED_USERS";
         case 44:
            return "FOLLOWER_USERS";
         case 45:
            return "FOLLOWING_USERS";
         case 46:
            return "DRAW";
         case 47:
            return "UPLOAD_WORK";
         case 48:
            return "UPLOAD_PALETTE";
         case 49:
            return "EDIT_PALETTE";
         case 50:
            return "MY_PAGE";
         case 51:
            return "USER_STATUS";
         case 52:
            return "SELECT_CANVAS_SIZE";
         case 53:
            return "SELECT_PALETTE";
         case 54:
            return "HOME";
         case 55:
            return "DEBUG_SETTINGS";
         case 56:
            return "TERMS_OF_SERVICE";
         case 57:
            return "TUTORIAL";
         case 58:
            return "TUTORIAL1";
         case 59:
            return "TUTORIAL2";
         case 60:
            return "TUTORIAL3";
         case 61:
            return "TUTORIAL4";
         case 62:
            return "POST_TUTORIAL";
         case 63:
            return "POST_TUTORIAL1";
         case 64:
            return "POST_TUTORIAL2";
         case 65:
            return "POST_TUTORIAL3";
         case 66:
            return "POST_TUTORIAL4";
         case 67:
            return "POST_TUTORIAL5";
         case 68:
            return "EDIT_WORK";
         case 69:
            return "GLOBAL_NOTIFICATIONS";
         case 70:
            return "USER_NOTIFICATIONS";
         case 71:
            return "APP_NOTIFICATION";
         // In name, nameOrNullText and valueOf, 72 and 73 are singular, unlike value. These three
         // must keep the same spellings, because valueOf accepts only exactly these strings.
         case 72:
            return "BLOCKED_USER";
         case 73:
            return "MUTED_USER";
         case 74:
            return "CREATE_USER_EVENT";
         case 75:
            return "USER_EVENTS";
         case 76:
            return "USER_EVENT_DETAIL";
         case 77:
            return "EDIT_USER_EVENT";
         case 78:
            return "BILLING";
         case 79:
            return "FOLLOWING_TAGS";
         case 80:
            return "SETUP_DRAW";
         case 81:
            return "REQUEST_BOX_REQUESTS";
         case 82:
            return "REQUEST_BOX_SETTINGS";
         case 83:
            return "REQUEST_SEND";
         case 84:
            return "ANNIVERSARY";
         case 85:
            return "SELECT_POSTABLE_PALETTE";
         case 86:
            return "OFFICIAL_EVENT_DETAIL";
         case 87:
            return "ODAI_DETAIL";
         case 88:
            return "CREATE_NEW_WORK";
         case 89:
            return "WORK_THREADS";
         case 90:
            return "NOTE_LIKE_USERS";
         case 91:
            return "WORK_THREAD_LIKE_USERS";
         case 92:
            return "USER_NOTES";
         case 93:
            return "CHILD_NOTES";
         case 94:
            return "LOAD_NOTE";
         // Unknown codes throw a NullPointerException here; nameOrNullText gives the same names but
         // falls back to a string instead.
         default:
            throw null;
      }
   }

   /**
    * Same table as name; only the default branch differs.
    */
   public static String nameOrNullText(int code) {
      // Because the cases repeat name's table, a change to one spelling there must be made here as
      // well, or the two methods return different strings for the same code.
      switch(code) {
         case 1:
            return "LAUNCHER";
         case 2:
            return "ROUTING";
         case 3:
            return "ROOT";
         case 4:
            return "TIMELINE";
         case 5:
            return "TIMELINE_SETTINGS";
         case 6:
            return "WORK_DETAIL";
         case 7:
            return "POST_WORK_THREAD";
         case 8:
            return "REPLY_WORK_THREAD";
         case 9:
            return "TIMELINE_WORKS";
         case 10:
            return "RECOMMENDED_USERS";
         case 11:
            return "WORK_LIKE_USERS";
         case 12:
            return "REPICT_USERS";
         case 13:
            return "PICKUP_WORKS";
         case 14:
            return "NEWEST_WORKS";
         case 15:
            return "USER_DETAIL";
         case 16:
            return "USER_WORKS";
         case 17:
            return "LIKED_WORKS";
         case 18:
            return "SEARCH_RESULT";
         case 19:
            return "SEARCH_RESULT_TITLE";
         case 20:
            return "SEARCH_RESULT_TAG";
         case 21:
            return "SEARCH_RESULT_USER";
         case 22:
            return "TAG_WORKS";
         case 23:
            return "LOAD_USER";
         case 24:
            return "LOAD_USER_EVENT";
         case 25:
            return "LOAD_WORK";
         case 26:
            return "NEWEST_PALETTES";
         case 27:
            return "OFFICIAL_PALETTES";
         case 28:
            return "MY_GALLERY";
         case 29:
            return "MY_CANVASES";
         case 30:
            return "MY_ANIMATIONS";
         case 31:
            return "MY_PALETTES";
         case 32:
            return "UPLOADED_WORKS";
         case 33:
            return "UPLOADED_PALETTES";
         case 34:
            return "EDIT_PROFILE";
         case 35:
            return "SETTINGS";
         case 36:
            return "CREATE_ACCOUNT";
         case 37:
            return "LOGIN";
         case 38:
            return "CHANGE_EMAIL";
         case 39:
            return "CHANGE_PASSWORD";
         case 40:
            return "SEND_PASSWORD_RESET_MAIL";
         case 41:
            return "FEEDBACK";
         case 42:
            return "USER_PALETTES";
         case 43:
            return "FOLLOWED_USERS";
         case 44:
            return "FOLLOWER_USERS";
         case 45:
            return "FOLLOWING_USERS";
         case 46:
            return "DRAW";
         case 47:
            return "UPLOAD_WORK";
         case 48:
            return "UPLOAD_PALETTE";
         case 49:
            return "EDIT_PALETTE";
         case 50:
            return "MY_PAGE";
         case 51:
            return "USER_STATUS";
         case 52:
            return "SELECT_CANVAS_SIZE";
         case 53:
            return "SELECT_PALETTE";
         case 54:
            return "HOME";
         case 55:
            return "DEBUG_SETTINGS";
         case 56:
            return "TERMS_OF_SERVICE";
         case 57:
            return "TUTORIAL";
         case 58:
            return "TUTORIAL1";
         case 59:
            return "TUTORIAL2";
         case 60:
            return "TUTORIAL3";
         case 61:
            return "TUTORIAL4";
         case 62:
            return "POST_TUTORIAL";
         case 63:
            return "POST_TUTORIAL1";
         case 64:
            return "POST_TUTORIAL2";
         case 65:
            return "POST_TUTORIAL3";
         case 66:
            return "POST_TUTORIAL4";
         case 67:
            return "POST_TUTORIAL5";
         case 68:
            return "EDIT_WORK";
         case 69:
            return "GLOBAL_NOTIFICATIONS";
         case 70:
            return "USER_NOTIFICATIONS";
         case 71:
            return "APP_NOTIFICATION";
         case 72:
            return "BLOCKED_USER";
         case 73:
            return "MUTED_USER";
         case 74:
            return "CREATE_USER_EVENT";
         case 75:
            return "USER_EVENTS";
         case 76:
            return "USER_EVENT_DETAIL";
         case 77:
            return "EDIT_USER_EVENT";
         case 78:
            return "BILLING";
         case 79:
            return "FOLLOWING_TAGS";
         case 80:
            return "SETUP_DRAW";
         case 81:
            return "REQUEST_BOX_REQUESTS";
         case 82:
            return "REQUEST_BOX_SETTINGS";
         case 83:
            return "REQUEST_SEND";
         case 84:
            return "ANNIVERSARY";
         case 85:
            return "SELECT_POSTABLE_PALETTE";
         case 86:
            return "OFFICIAL_EVENT_DETAIL";
         case 87:
            return "ODAI_DETAIL";
         case 88:
            return "CREATE_NEW_WORK";
         case 89:
            return "WORK_THREADS";
         case 90:
            return "NOTE_LIKE_USERS";
         case 91:
            return "WORK_THREAD_LIKE_USERS";
         case 92:
            return "USER_NOTES";
         case 93:
            return "CHILD_NOTES";
         case 94:
            return "LOAD_NOTE";
         // Unlike name, an unknown code here returns the four-letter text "null" instead of throwing.
         // So j(0) and j(95) both return "null", and no exception marks the code as invalid.
         default:
            // The fallback is not one of the 94 names, so valueOf(nameOrNullText(0)) does not
            // return a code. It throws an IllegalArgumentException instead, because "null" is an
            // ordinary string and matches none of the tests.
            return "null";
      }
   }

   /**
    * This is the inverse of name: valueOf(name(n)) == n for every n from 1 to 94. Matching is exact and
    * case-sensitive, so "launcher" or " ROOT" throws.
    */
   public static int valueOf(String name) {
      // The null check comes first because the equals calls below would otherwise throw their own
      // NullPointerException. With the check, the exception always carries the message "Name is
      // null".
      if (name == null) {
         throw new NullPointerException("Name is null");
      } else if (name.equals("LAUNCHER")) {
         return 1;
      } else if (name.equals("ROUTING")) {
         return 2;
      } else if (name.equals("ROOT")) {
         return 3;
      } else if (name.equals("TIMELINE")) {
         return 4;
      } else if (name.equals("TIMELINE_SETTINGS")) {
         return 5;
      } else if (name.equals("WORK_DETAIL")) {
         return 6;
      } else if (name.equals("POST_WORK_THREAD")) {
         return 7;
      } else if (name.equals("REPLY_WORK_THREAD")) {
         return 8;
      } else if (name.equals("TIMELINE_WORKS")) {
         return 9;
      } else if (name.equals("RECOMMENDED_USERS")) {
         return 10;
      } else if (name.equals("WORK_LIKE_USERS")) {
         return 11;
      } else if (name.equals("REPICT_USERS")) {
         return 12;
      } else if (name.equals("PICKUP_WORKS")) {
         return 13;
      } else if (name.equals("NEWEST_WORKS")) {
         return 14;
      } else if (name.equals("USER_DETAIL")) {
         return 15;
      } else if (name.equals("USER_WORKS")) {
         return 16;
      } else if (name.equals("LIKED_WORKS")) {
         return 17;
      } else if (name.equals("SEARCH_RESULT")) {
         return 18;
      } else if (name.equals("SEARCH_RESULT_TITLE")) {
         return 19;
      } else if (name.equals("SEARCH_RESULT_TAG")) {
         return 20;
      } else if (name.equals("SEARCH_RESULT_USER")) {
         return 21;
      } else if (name.equals("TAG_WORKS")) {
         return 22;
      } else if (name.equals("LOAD_USER")) {
         return 23;
      } else if (name.equals("LOAD_USER_EVENT")) {
         return 24;
      } else if (name.equals("LOAD_WORK")) {
         return 25;
      } else if (name.equals("NEWEST_PALETTES")) {
         return 26;
      } else if (name.equals("OFFICIAL_PALETTES")) {
         return 27;
      } else if (name.equals("MY_GALLERY")) {
         return 28;
      } else if (name.equals("MY_CANVASES")) {
         return 29;
      } else if (name.equals("MY_ANIMATIONS")) {
         return 30;
      } else if (name.equals("MY_PALETTES")) {
         return 31;
      } else if (name.equals("UPLOADED_WORKS")) {
         return 32;
      } else if (name.equals("UPLOADED_PALETTES")) {
         return 33;
      } else if (name.equals("EDIT_PROFILE")) {
         return 34;
      } else if (name.equals("SETTINGS")) {
         return 35;
      } else if (name.equals("CREATE_ACCOUNT")) {
         return 36;
      } else if (name.equals("LOGIN")) {
         return 37;
      } else if (name.equals("CHANGE_EMAIL")) {
         return 38;
      } else if (name.equals("CHANGE_PASSWORD")) {
         return 39;
      } else if (name.equals("SEND_PASSWORD_RESET_MAIL")) {
         return 40;
      } else if (name.equals("FEEDBACK")) {
         return 41;
      } else if (name.equals("USER_PALETTES")) {
         return 42;
      } else if (name.equals("FOLLOWED_USERS")) {
         return 43;
      } else if (name.equals("FOLLOWER_USERS")) {
         return 44;
      } else if (name.equals("FOLLOWING_USERS")) {
         return 45;
      } else if (name.equals("DRAW")) {
         return 46;
      } else if (name.equals("UPLOAD_WORK")) {
         return 47;
      } else if (name.equals("UPLOAD_PALETTE")) {
         return 48;
      } else if (name.equals("EDIT_PALETTE")) {
         return 49;
      } else if (name.equals("MY_PAGE")) {
         return 50;
      } else if (name.equals("USER_STATUS")) {
         return 51;
      } else if (name.equals("SELECT_CANVAS_SIZE")) {
         return 52;
      } else if (name.equals("SELECT_PALETTE")) {
         return 53;
      } else if (name.equals("HOME")) {
         return 54;
      } else if (name.equals("DEBUG_SETTINGS")) {
         return 55;
      } else if (name.equals("TERMS_OF_SERVICE")) {
         return 56;
      } else if (name.equals("TUTORIAL")) {
         return 57;
      } else if (name.equals("TUTORIAL1")) {
         return 58;
      } else if (name.equals("TUTORIAL2")) {
         return 59;
      } else if (name.equals("TUTORIAL3")) {
         return 60;
      } else if (name.equals("TUTORIAL4")) {
         return 61;
      } else if (name.equals("POST_TUTORIAL")) {
         return 62;
      } else if (name.equals("POST_TUTORIAL1")) {
         return 63;
      } else if (name.equals("POST_TUTORIAL2")) {
         return 64;
      } else if (name.equals("POST_TUTORIAL3")) {
         return 65;
      } else if (name.equals("POST_TUTORIAL4")) {
         return 66;
      } else if (name.equals("POST_TUTORIAL5")) {
         return 67;
      } else if (name.equals("EDIT_WORK")) {
         return 68;
      } else if (name.equals("GLOBAL_NOTIFICATIONS")) {
         return 69;
      } else if (name.equals("USER_NOTIFICATIONS")) {
         return 70;
      } else if (name.equals("APP_NOTIFICATION")) {
         // The singular "BLOCKED_USER" is the only spelling that gives 72. "BLOCKED_USERS", which
         // is what upper-casing value(72) gives, matches no test and falls through to the throw.
         return 71;
      } else if (name.equals("BLOCKED_USER")) {
         return 72;
      } else if (name.equals("MUTED_USER")) {
         return 73;
      } else if (name.equals("CREATE_USER_EVENT")) {
         return 74;
      } else if (name.equals("USER_EVENTS")) {
         return 75;
      } else if (name.equals("USER_EVENT_DETAIL")) {
         return 76;
      } else if (name.equals("EDIT_USER_EVENT")) {
         return 77;
      } else if (name.equals("BILLING")) {
         return 78;
      } else if (name.equals("FOLLOWING_TAGS")) {
         return 79;
      } else if (name.equals("SETUP_DRAW")) {
         return 80;
      } else if (name.equals("REQUEST_BOX_REQUESTS")) {
         return 81;
      } else if (name.equals("REQUEST_BOX_SETTINGS")) {
         return 82;
      } else if (name.equals("REQUEST_SEND")) {
         return 83;
      } else if (name.equals("ANNIVERSARY")) {
         return 84;
      } else if (name.equals("SELECT_POSTABLE_PALETTE")) {
         return 85;
      } else if (name.equals("OFFICIAL_EVENT_DETAIL")) {
         return 86;
      } else if (name.equals("ODAI_DETAIL")) {
         return 87;
      } else if (name.equals("CREATE_NEW_WORK")) {
         return 88;
      } else if (name.equals("WORK_THREADS")) {
         return 89;
      } else if (name.equals("NOTE_LIKE_USERS")) {
         return 90;
      } else if (name.equals("WORK_THREAD_LIKE_USERS")) {
         return 91;
      } else if (name.equals("USER_NOTES")) {
         return 92;
      } else if (name.equals("CHILD_NOTES")) {
         return 93;
      } else if (name.equals("LOAD_NOTE")) {
         // This is the last test. Any non-null string not matched by now, including the empty
         // string and lower-case names, goes to the else branch.
         return 94;
      } else {
         // The message has the form used by Enum.valueOf, a fixed prefix followed by the rejected
         // name as given. So valueOf("launcher") throws an IllegalArgumentException whose message
         // ends in ".launcher".
         throw new IllegalArgumentException("No enum constant net.garvalor.norlalia.common.analytics.ScreenName." + name);
      }
   }
}
