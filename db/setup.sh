#!/usr/bin/env bash
# Creates the database onlinetest and its user (who may also create the test databases onlinetest_*),
# then loads the schema and the seed data. Run it again to start from a clean database.
set -euo pipefail
cd "$(dirname "$0")"
# root over the local socket (a fresh install authenticates root by socket), else over TCP
root="mariadb -uroot"
$root -e 'select 1' >/dev/null 2>&1 || root="mariadb --protocol=tcp -h127.0.0.1 -uroot"
$root <<'SQL'
CREATE USER IF NOT EXISTS 'onlinetest'@'127.0.0.1' IDENTIFIED BY 'onlinetest';
CREATE USER IF NOT EXISTS 'onlinetest'@'localhost' IDENTIFIED BY 'onlinetest';
GRANT ALL PRIVILEGES ON `onlinetest%`.* TO 'onlinetest'@'127.0.0.1';
GRANT ALL PRIVILEGES ON `onlinetest%`.* TO 'onlinetest'@'localhost';
DROP DATABASE IF EXISTS onlinetest;
CREATE DATABASE onlinetest CHARACTER SET utf8mb4;
SQL
mariadb --protocol=tcp -h127.0.0.1 -uonlinetest -ponlinetest onlinetest < schema.sql
mariadb --protocol=tcp -h127.0.0.1 -uonlinetest -ponlinetest onlinetest < seed.sql
