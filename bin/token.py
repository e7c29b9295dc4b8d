#!/usr/bin/env python3
"""Signs a token for a call: bin/token.py [user_id] [role_name] [account] [tenant_id] [dept_id] [role_id]
Prints a JWT (HS256, keyed with blade.token.sign-key, BLADE_SIGN_KEY to override) for the blade-auth header:
    curl -H "blade-auth: bearer $(bin/token.py 1 administrator admin)" http://localhost:8201/..."""
import base64, hashlib, hmac, json, os, sys, time

key = os.environ.get('BLADE_SIGN_KEY', 'drarara-common-local-sign-key-0123456789')
args = sys.argv[1:] + [None] * 6
user_id, role, account, tenant, dept = args[0] or '1', args[1] or 'administrator', args[2] or 'admin', args[3] or '000000', args[4] or '1'
claims = {'user_id': user_id, 'account': account, 'user_name': account, 'nick_name': account, 'role_name': role,
          'role_id': args[5] or '1', 'dept_id': dept, 'tenant_id': tenant, 'client_id': 'saber', 'token_type': 'access_token',
          'exp': int(time.time()) + 86400}
enc = lambda d: base64.urlsafe_b64encode(d).rstrip(b'=')
head = enc(json.dumps({'typ': 'JWT', 'alg': 'HS256'}).encode()) + b'.' + enc(json.dumps(claims).encode())
print((head + b'.' + enc(hmac.new(key.encode(), head, hashlib.sha256).digest())).decode())
