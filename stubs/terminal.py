#!/usr/bin/env python3
"""Stand-in for the video-conference terminal that the app controls (these machines have none).

One HTTP server on loopback, listening on every port given with --port (the terminal's REST API,
its local service on :8080 and its resource server on :88 are the same store here):
  * a settings store: what a `set` stores, the matching `get` returns; `reset` restores the seed.
    Paths /api/v1/<group...>/get[/<n>]/, /set/, /reset/; the store is seeded from data/*.json;
  * the event queue that the app long-polls: /api/v1/event/resetqid/, /get/, /clear/ with role, qid
    and expect_seq. The server adds an event when a setting changes; POST /stub/event adds one;
    POST /stub/reset puts the store back to its seed (for tests);
  * /resources/<lang>[/<region>]/strings.json from data/resources.
Every answer is the terminal's envelope {"code": 0, "v": ...}.

usage: terminal.py --port 8080 --port 88 --port 6080 [--data DIR]
"""
import argparse, copy, json, os, re, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))


class Terminal:
    """The terminal's state and its event queue."""

    def __init__(self, data_dir):
        self.data_dir = data_dir
        # the seed: every data/*.json, one object each, merged in name order
        self.seed = {}
        for name in sorted(os.listdir(data_dir)):
            if name.endswith('.json'):
                with open(os.path.join(data_dir, name), encoding='utf-8') as f:
                    self.seed.update(json.load(f))
        self.state = copy.deepcopy(self.seed)
        self.lock = threading.Condition()
        self.queues = {}          # qid -> next seq the queue hands out
        self.events = []          # (seq, event) in order
        self.next_seq = 1
        self.qid_counter = 0

    def reset_all(self):
        with self.lock:
            self.state = copy.deepcopy(self.seed)

    # settings store
    def get(self, key):
        with self.lock:
            return copy.deepcopy(self.state.get(key))

    def set(self, key, body):
        with self.lock:
            old = self.state.get(key)
            if isinstance(old, list) and isinstance(body, (list, dict)):
                items = body if isinstance(body, list) else [body]
                for item in items:
                    match = [o for o in old if isinstance(o, dict) and isinstance(item, dict) and o.get('k') == item.get('k')]
                    if match:
                        match[0].update({k: v for k, v in item.items() if k != 'k'})
                    else:
                        old.append(item)
            elif isinstance(old, dict) and isinstance(body, dict):
                old.update(body)
            else:
                self.state[key] = body
            value = copy.deepcopy(self.state[key])
        self.post_event({'service': 'SettingsChanged', 'e': key, 'v': body})
        return value

    def reset(self, key):
        with self.lock:
            if key in self.seed:
                self.state[key] = copy.deepcopy(self.seed[key])
            return copy.deepcopy(self.state.get(key))

    # event queue
    def post_event(self, event):
        with self.lock:
            event = dict(event)
            event['seq'] = self.next_seq % 65536
            self.events.append((self.next_seq, event))
            self.next_seq += 1
            del self.events[:-1000]
            self.lock.notify_all()
            return event

    def reset_qid(self):
        with self.lock:
            self.qid_counter += 1
            qid = str(self.qid_counter)
            self.queues[qid] = self.next_seq
            return {'qid': qid, 'next_seq': self.next_seq % 65536}

    def clear(self, qid, expect_seq):
        with self.lock:
            if qid not in self.queues:
                return None
            self.queues[qid] = self.next_seq
            return True

    def wait_event(self, qid, expect_seq, timeout):
        """The event numbered expect_seq (mod 65536) for the queue, waiting for it up to timeout."""
        deadline = time.time() + timeout
        with self.lock:
            if qid not in self.queues:
                return {'seq': expect_seq, 'service': 'Event', 'e': 'qid_invalid', 'v': 'qid_invalid'}
            while True:
                for seq, event in self.events:
                    if seq >= self.queues[qid] and seq % 65536 == expect_seq % 65536:
                        self.queues[qid] = seq + 1
                        return event
                oldest = self.events[0][0] if self.events else self.next_seq
                if expect_seq % 65536 != self.next_seq % 65536 and self.queues[qid] < oldest:
                    return {'seq': expect_seq, 'service': 'Event', 'e': 'event_lost',
                            'v': {'next_seq': self.next_seq % 65536}}
                left = deadline - time.time()
                if left <= 0:
                    return None
                self.lock.wait(left)


API = re.compile(r'^/api/v1/(?P<key>.+?)/(?P<op>get|set|reset)(?:/(?P<n>\d+))?/?$')


def handler(terminal):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = 'HTTP/1.1'

        def log_message(self, fmt, *args):
            if os.environ.get('STUB_VERBOSE'):
                super().log_message(fmt, *args)

        def body(self):
            length = int(self.headers.get('Content-Length') or 0)
            raw = self.rfile.read(length) if length else b''
            if not raw:
                return None
            try:
                return json.loads(raw.decode('utf-8'))
            except ValueError:
                return raw.decode('utf-8', 'replace')

        def send(self, status, payload, content_type='application/json; charset=utf-8'):
            data = payload if isinstance(payload, bytes) else json.dumps(payload, ensure_ascii=False).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', content_type)
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def ok(self, value=None):
            payload = {'code': 0}
            if value is not None:
                payload['v'] = value
            self.send(200, payload)

        def route(self, method):
            url = urlparse(self.path)
            path, query = url.path, {k: v[-1] for k, v in parse_qs(url.query).items()}
            body = self.body() if method == 'POST' else None
            if path.startswith('/resources/') and path.endswith('/strings.json'):
                # /resources/zh_CN/strings.json and /resources/zh/CN/strings.json are one table
                language = '_'.join(path.split('/')[2:-1])
                file = os.path.join(terminal.data_dir, 'resources', language, 'strings.json')
                if re.fullmatch(r'[A-Za-z]+(_[A-Za-z]+)?', language) and os.path.isfile(file):
                    with open(file, 'rb') as f:
                        return self.send(200, f.read())
                return self.send(404, {'code': 404})
            if path == '/stub/event' and method == 'POST':
                return self.send(200, terminal.post_event(body))
            if path == '/stub/reset' and method == 'POST':
                terminal.reset_all()
                return self.ok()
            if path == '/api/v1/keepalive/':
                return self.ok()
            if path == '/api/v1/event/resetqid/':
                return self.ok(terminal.reset_qid())
            if path == '/api/v1/event/clear/':
                if terminal.clear(query.get('qid'), int(query.get('expect_seq', 0))) is None:
                    return self.ok('qid_invalid')
                return self.ok()
            if path == '/api/v1/event/get/':
                event = terminal.wait_event(query.get('qid'), int(query.get('expect_seq', 0)),
                                            float(os.environ.get('STUB_POLL_SECONDS', 300)))
                if event is None:
                    return self.send(504, {'code': 504})
                return self.send(200, event)
            m = API.match(path)
            if m:
                key, op = m.group('key'), m.group('op')
                if op == 'get':
                    return self.ok(terminal.get(key))
                if op == 'set':
                    return self.ok(terminal.set(key, body))
                return self.ok(terminal.reset(key))
            return self.send(404, {'code': 404, 'v': 'no such path: ' + path})

        def do_GET(self):
            self.route('GET')

        def do_POST(self):
            self.route('POST')

        def do_PUT(self):
            self.route('POST')

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, action='append', required=True)
    parser.add_argument('--host', default='127.0.0.1')
    parser.add_argument('--data', default=os.path.join(HERE, 'data'))
    args = parser.parse_args()
    terminal = Terminal(os.path.abspath(args.data))
    servers = [ThreadingHTTPServer((args.host, port), handler(terminal)) for port in args.port]
    for server in servers:
        server.daemon_threads = True
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print('terminal stand-in listening on ' + ', '.join(f'{args.host}:{p}' for p in args.port), flush=True)
    threading.Event().wait()


if __name__ == '__main__':
    main()
