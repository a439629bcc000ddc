-- The tables of data.db, where the program records its log lines, notifications, money and tokens.
-- Make it in the working folder with: sqlite3 data.db < schema.sql
CREATE TABLE pvezm_log (log_date TEXT, log_time TEXT, log_message TEXT);
CREATE TABLE pvezm_notify (notify_date TEXT, notify_time TEXT, notify_message TEXT);
CREATE TABLE pvezm_money (money_date TEXT, money_time TEXT, money_type INTEGER, money_pms_type INTEGER, money_value INTEGER);
CREATE TABLE pvezm_tokens (tokens_date TEXT, tokens_time TEXT, tokens_hopper INTEGER, tokens_paid INTEGER, tokens_unpaid INTEGER);
