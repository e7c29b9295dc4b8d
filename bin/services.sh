#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and Redis on this machine, then creates the service's
# database and its user. Settings: DB_NAME, DB_USER, DB_PASSWORD (defaults as in application.yml).
set -euo pipefail
DB_NAME=${DB_NAME:-drarara_common}
DB_USER=${DB_USER:-drarara}
DB_PASSWORD=${DB_PASSWORD:-drarara}

if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -qq
	apt-get install -y -qq mariadb-server redis-server >/dev/null
fi

if ! mariadb-admin ping --silent >/dev/null 2>/dev/null; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	[ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql --datadir=/var/lib/mysql >/dev/null
	(mariadbd --user=mysql --datadir=/var/lib/mysql >/tmp/mariadb.log 2>&1 &)
	for _ in $(seq 60); do mariadb-admin ping --silent >/dev/null 2>/dev/null && break; sleep 0.5; done
fi

redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --save '' >/dev/null
for _ in $(seq 60); do redis-cli ping >/dev/null 2>&1 && break; sleep 0.5; done

mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
CREATE USER IF NOT EXISTS '$DB_USER'@'127.0.0.1' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'127.0.0.1';
SQL
