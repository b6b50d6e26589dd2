#!/usr/bin/env python3
"""Stand-in for the video-conference terminal that the app controls, and for the cloud services
that the app's libraries call (these machines have neither).

One HTTP server on loopback, listening on every port given with --port (the terminal's REST API on
:6080, its local service on :8080 and :80, and its resource server on :88 are one store here):

  The terminal (answers in its envelope {"code": 0, "v": ...}; Basic auth is accepted as sent)
  * a settings store: /api/v1/<key>/get[/<n>]/ returns what /api/v1/<key>/set[/<n>]/ stored
    (a [{k, v}] body updates the items with the same k; a [{n, a}] body turns the switches so named
    in a list of switches {v: [{n, d, a}]}, the codecs and cryptos), /reset/ puts back the seed; a setting kept
    once but served at several keys is set at each (SHARED: the audio gains, the network's
    addresses, the terminal's name, the caption, the recording and SIP crypto pages; SHARED_FIELDS: the
    meeting name, kept under other field names at some keys). A get with a
    JSON body filters a list (searchText, offset, length, or any field of the items). Every other
    /api/v1 path stores what is POSTed to it and returns it on GET. The seed is data/*.json.
  * collections with an oid per item: contacts (simplebook/contact/{add,update,remove,clear}: an add
    or update with an empty name or address answers code 4 and stores nothing;
    simplebook/contacts/get, and simplebook/contacts with a query body; a group given as tags finds
    the contacts in it) and their groups (simplebook/tags, simplebook/groups/get,
    simplebook/group/{add,update,remove}), the call history (history/contacts/get,
    history/contact/remove, history/clear) and accounts (account/{add,edit,get}, and of one type
    account/{sip,h323}/{add,edit,get}); account/statuslist/get lists the stored accounts, an
    enabled one as registered.
  * calls: call/dial {url, rate} rings the far end, which answers after --answer-after seconds;
    call/answer, call/reject, call/hangup {id}, call/hangupall, call/changetovideocall {id} (an audio
    call goes on with video); the calls are in call/list/get/0 and
    each ended call goes into the call history (the CallCore events carry enable_call_reminder,
    and those that end a call its end reason in reason and end_reason). The built-in MCU lists the calls and the ended ones
    in call/all/list/get/0 until call/all/list/CallInfoRemove [{call_id}] takes one out, and its
    layout/meeting-control/set [{k, v: call id or "all", b}] mutes a call's audio in
    (audiodec-mute) or out (audioenc-mute) or gives it the large frame (large-frame-assignment). A dial, an answer or an incoming call with
    "video": "inactive" makes an audio call (is-audio-call in the CallCore events).
  * recording: record/{start,stop}{near,remote} set record/status{near,remote} and post a
    NearRecord or RemoteRecord Status event; the RTMP push rtmp/{start,stop}rtmp sets
    rtmp/getrtmpstatus and posts a RtmpPushFlow Status event.
  * playback: replay/start?url=U, /pause, /play, /stop and /updateprogress?pos=N leave the state,
    url and position in replay/status, and answer their success.
  * the camera's positions: camera/preset/set (or /reset) [{preset-control-cmd, preset-no N}] with
    memory_set or memory_reset sets or clears bit N of camera/preset's v; camera/settings/reset puts
    the camera's other settings back to their seeds.
  * the main and auxiliary video sources video/in/channel/{main,assi}/source/switch (read at
    .../source/get) and the presentation mode preferences/presentation/set (read in
    preferences/call: an object set on a page of {k, v} items sets the items its fields name).
  * power (standby, resume, reboot, poweroff, autopoweroff/cancel; the state is in
    get-standby-status; a resume's event carries the role that asked for it), presentation/open
    and /close (call/presentation/status), clearfirstrun
    (isfirstrun), the conference lock call/lock/open and /close (call/lock/get/0), the presentation
    preview layout/start- and stop-presentation-preview (layout/get-presentation-preview-status), the network's
    network/config-set (network/config-get and network/get), the one-key detection
    onekey_detect/start (a OneKeyDetect event with what onekey_detect/get holds), the caption's caption/sendname (caption/getname), and the microphone and speaker mute switches
    preferences/audio{in,out}/mute (the state is in .../status/get); the preview of a video,
    get/video/<name> {ip, port, transport}, answers {request, retransport} and keeps where it goes.
    An output's layout/<n>/set {layout} sets the layout that layout/<n>/get offers as chosen.
  * the event queues that the app long-polls: /api/v1/event/resetqid/?role=R, /get/ and /clear/
    with qid and expect_seq (answers event_lost and qid_invalid). Each role's queue gets an event
    when a setting, a contact (v.contact names the change), the call history or a call changes (a SIP,
    GK or CloudVideo status event when account/sip/status, account/gk/status or
    account/cloudvideo/status is set), for each action above,
    for each message POSTed to /api/v1/message/passthrough/ for that role, and when a test POSTs
    one to /stub/event.
  * the terminal's GUI at the "gui" end of the passthrough channel: it keeps the panel's cloud
    account (gui/account) and answers a login with the account and the Vilin platform
    (vilinPlatform: the one the panel sent, else this server), a loginOut with the account, and a
    token request with a new rhToken or liveToken, an UpdateAccount with the MX account (AccountEnable,
    ServerUrl), a participant request (UpdateMXParticipant)
    with the MX cloud conference it is in (gui/mxConference, when there is one), and an extension of the conference
    (ExtendTimeSet minutes) with the minutes added, each as a passthrough event for the "pc" role.
    As the MX client it keeps the MX account the panel sets (UpdateAccountInfo; logged in while it
    is enabled with a server: GetLoginStatus -> currentLogin), the meetings (gui/meetings: MeetingList
    [text] -> UpdateMeetingList; CreateMeeting and CreateAppointmentMeeting add one and answer
    CreateConferenceResult; CallConference dials the meeting's number and shows the conference control,
    ConferenceControlView and SendCurrentConferenceNum, until that call ends) and the address book
    (gui/addressBook: GetRootDepartment -> SendRootDepartment; UpdateContactInDepartment, and
    GetDepartmentList and GetTerminalList for the last one opened -> SendDepartmentList and
    SendTerminalList; GetLocalList -> SendLocalList from the terminal's contacts; SearchLocal and
    SearchRemote -> LocalSearch and RemoteSearch), and the cloud recordings (gui/records:
    GetRecordList -> RecordList; GetRecordInfo {coSpaceId} -> RecordInfo with that one's files).
  * the terminal's media service at the "mediaservice" end of the passthrough channel: it answers a
    getHardWareInfo with the state of the terminal's ports (mediaservice/hardware) as a HardWareInfo
    event "Network" for the "pc" role, whose v.value is that state as a JSON text.
  * the interface test interface-test {mic, hdmi-out, hdmi-in, dvi-in, net}: those ports and network/status's link.
  * the upgrade service: a check-now set in preferences/upgrade (in any mode but usb) fetches
    version.json {version, file[, md5]} from the upgrade server at its http-url; a version newer than
    sysinfo's sys-version is offered, else the system is the newest (OTA Command events, action
    com.garvozo.ota.otaservice.NOTIFY_*). The offer taken (ota/command NOTIFY_HAS_NEW_VER with
    booleans true) downloads the file from there, verifies it and asks for the reboot; the image
    downloaded is described in ota/image {version, size, md5}.
  * terminal/connect (connects a panel), heart/pc, keepalive; the old GUI's administrator login
    admin/login {pwd} and admin/login/status/get, against the password in preferences/user.
  * POST /api/provisioning: the account provisioning service (XML in and out) over the accounts in
    the store's "provisioning" list.
  * files: /resources/<lang>[/<region>]/strings.json from data/resources; /custom/*, /snapshot/*
    and the upgrade server's /version/... files from what was POSTed to /stub/file/<path>, else
    from data/files/<path> (a camera position without a snapshot shows data/files/snapshot/camera.jpeg).

  The clouds (plain stand-ins; any sign-in is accepted and gets a new token)
  * Vilin /mixapi/..., /live2/..., /oauth2/... ({code: 200, msg, data}); RTM /bc/...
    ({returnCode: 200, returnMsg} beside the fields of the data: total, dataDetail, ...); Paradise
    /fcm/... ({status: 200, success, msg, data}); NSSTEC /client/v1/... ({code: "200", msg, data});
    Ralvelin /api/dm/..., /api/publics/..., /api/uploads/... (the bare data). The data of a path is
    what was POSTed or PUT to it, else its seed (the store key is the path, e.g.
    "/mixapi/getMeetingList"); a POST to a query (.../query*, .../get*) stores nothing.
    /mixapi/createMeeting adds the meeting to the meeting list (from now to meeting_length seconds
    later) and answers its new id.
  * the SIP auto-configuration service: /sip?key=... and /sipconfig?key=...[&jsonp=f] answer the
    account of the store's "sipconfig" list whose SHA-1 of "serial|mac" or "user|password" is key.
  * websockets on any path (the live socket /wssub/<mobile>, the conference sockets that the cloud
    data names): a test POSTs to /stub/ws/<path> what the server sends there.

  For tests: POST /stub/event {service, e, v[, role]} posts an event; POST /stub/call {uri, name[,
  application]} rings an incoming call (its events' remote_application); POST /stub/call/hangup {id}
  hangs up as the far end; GET /stub/queues lists the event queues; GET /stub/headers/<cloud path>
  the headers of the last request there; POST /stub/reset puts everything back to the seed (and far
  ends that are yet to answer a dialled call no longer do).

usage: terminal.py --port 8080 --port 88 --port 6080 [--data DIR] [--answer-after SECONDS]
"""
import argparse, base64, copy, hashlib, json, os, re, struct, threading, time, uuid
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urljoin, urlparse
from urllib.request import urlopen

HERE = os.path.dirname(os.path.abspath(__file__))
WRAP = 65536                 # the clients send expect_seq modulo this

# SettingsChanged event names that the clients listen for, by the store key that was set
SETTINGS_EVENTS = {
    'preferences/audioin': 'AudioIn', 'preferences/audioout': 'AudioOut', 'preferences/call': 'CallOptions',
    'preferences/upgrade': 'Upgrade', 'preferences/h323enable': 'Protocol', 'preferences/sipenable': 'Protocol',
    'outputFormat': 'VideoOut', 'loop/audio/io': 'AudioLoop', 'layout': 'Layout', 'preferences/layout': 'Layout',
}
# registration states: the store key -> the service of the status event posted when it is set
STATUS_EVENTS = {'account/sip/status': 'SIP', 'account/gk/status': 'GK', 'account/cloudvideo/status': 'CloudVideo'}
# mute switches: the path -> (the store key of the state, its field, the event service)
MUTES = {'preferences/audioin/mute': ('preferences/audioin/status', 'mute-in', 'AudioIn'),
         'preferences/audioout/mute': ('preferences/audioout/status', 'mute-out', 'AudioOut')}
# actions: the path -> (the store key and state they leave, the event service, name and v they post;
# a field of v that the request names takes its value from there)
ACTIONS = {
    'standby': ('get-standby-status', {'standby': True}, 'Power', 'Standby', {}),
    'resume': ('get-standby-status', {'standby': False}, 'Power', 'Resume', {'role': ''}),
    'reboot': (None, None, 'Power', 'Reboot', {}),
    'poweroff': (None, None, 'Power', 'PowerOff', {}),
    'autopoweroff/cancel': (None, None, 'Power', 'CancelAutoPowerOff', {}),
    'presentation/open': ('call/presentation/status', {'role': 'transmit', 'status': 'open'},
                          'Presentation', 'Open', {'role': 'local', 'result': 'success'}),
    'presentation/close': ('call/presentation/status', {'role': 'transmit', 'status': 'close'},
                           'Presentation', 'Close', {'role': 'local', 'result': 'success'}),
    'clearfirstrun': ('isfirstrun', {'first-run': False}, None, None, None),
    'call/lock/open': ('call/lock', {'locked': True}, None, None, None),
    'call/lock/close': ('call/lock', {'locked': False}, None, None, None),
    'layout/start-presentation-preview': ('layout/get-presentation-preview-status', {'enabled': True}, None, None, None),
    'layout/stop-presentation-preview': ('layout/get-presentation-preview-status', {'enabled': False}, None, None, None),
}
# settings whose set path is not <key>/set: the path -> the store key that its get path reads
SET_AS = {'network/config-set': 'network/config-get', 'caption/sendname': 'caption/getname'}
# settings that the terminal keeps once but serves at several keys: what is set at one is set at
# the others that hold the same field or switch (the audio gains; the network's addresses; the terminal's
# name; the caption, the remote and USB recording and the SIP cryptos, at the old GUI's keys and the panels')
SHARED = [('audio', 'preferences/audioin', 'preferences/audioout'), ('network', 'network/config-get'),
          ('preferences/showname', 'preferences/general'), ('camera/string/dispaly', 'preferences/caption'),
          ('preferences/record', 'preferences/record/far'), ('record/parameters', 'preferences/record/local'),
          ('preferences/security/cryptos/sip', 'preferences/security/sip')]
# one setting that the terminal serves under other field names at some keys: (key, field) pairs that are one
# (the meeting name: the caption's font-string, the general settings' text and the caption's text)
SHARED_FIELDS = [(('camera/string/dispaly', 'font-string'), ('preferences/caption', 'font-string'),
                  ('general-settings', 'text'), ('caption/getname', 'text'))]
# recording on the USB drive (near) and on the far end (remote); the state is in record/status<end>
for end, service in (('near', 'NearRecord'), ('remote', 'RemoteRecord')):
    for status in ('start', 'stop'):
        ACTIONS[f'record/{status}{end}'] = (f'record/status{end}', {'status': status}, service, 'Status',
                                            {'status': status})
# pushing to the RTMP server: the state is in rtmp/getrtmpstatus
for status in ('start', 'stop'):
    ACTIONS[f'rtmp/{status}rtmp'] = ('rtmp/getrtmpstatus', {'status': status}, 'RtmpPushFlow', 'Status', {'status': status})
# the video sources and the presentation mode that the panels set, read back where they read them
SET_AS.update({'video/in/channel/main/source/switch': 'video/in/channel/main/source',
               'video/in/channel/assi/source/switch': 'video/in/channel/assi/source',
               'preferences/presentation/set': 'preferences/call'})
# playback of a recording on the terminal: the path -> the state it leaves in replay/status (a
# start also keeps the url it plays, a seek its pos, both from the query); a start or a play
# answers {status: 0, description: success}, the others {status: success}
REPLAY = {'replay/start': 'playing', 'replay/pause': 'paused', 'replay/play': 'playing',
          'replay/stop': 'stopped', 'replay/updateprogress': None}
# collections: the path of an action -> (store key, action, event service, event name)
COLLECTIONS = {
    'simplebook/contact/add': ('simplebook/contacts', 'add', 'ContactCore', 'contact'),
    'simplebook/contact/update': ('simplebook/contacts', 'update', 'ContactCore', 'contact'),
    'simplebook/contact/remove': ('simplebook/contacts', 'remove', 'ContactCore', 'contact'),
    'simplebook/contact/clear': ('simplebook/contacts', 'clear', 'ContactCore', 'contact'),
    'history/contact/remove': ('history/contacts', 'remove', 'History', 'contact_removed'),
    'history/clear': ('history/contacts', 'clear', 'History', 'book_cleared'),
    'account/add': ('account', 'add', 'Account', 'Setting'),
    'account/edit': ('account', 'update', 'Account', 'Setting'),
}
# the clouds: path prefix -> how a reply wraps its data
CLOUDS = [
    (('/mixapi/', '/live2/', '/oauth2/'), lambda data: {'code': 200, 'msg': 'ok', 'data': data}),
    (('/bc/',), lambda data: dict(data if isinstance(data, dict) else {}, returnCode=200, returnMsg='ok')),
    (('/fcm/',), lambda data: {'status': 200, 'success': True, 'msg': 'ok', 'data': data}),
    (('/client/v1/',), lambda data: {'code': '200', 'msg': 'ok', 'data': data}),
    (('/api/dm/', '/api/publics/', '/api/uploads/'), lambda data: data if data is not None else {}),
]
# the GUI's answers to the panel's MX requests: request -> (answer, the store key of its content)
MX_ANSWERS = {'UpdateMXParticipant': ('SendMXParticipant', 'gui/mxConference')}
# the built-in MCU's meeting controls: k -> the field of the call that it sets
MCU_CONTROLS = {'audiodec-mute': 'audiodec-muted', 'audioenc-mute': 'audioenc-muted',
                'large-frame-assignment': 'large-frame'}
REMOTE_END = 'Ended by remote user'   # end reasons are the texts the clients translate
OTA = 'com.garvozo.ota.otaservice.'   # the upgrade service's actions
ACCOUNT = re.compile(r'^account/(sip|h323)/(get|add|edit)$')
SIGN_IN = re.compile(r'/(token|login|logins|refreshToken|uKey/login)$|^/oauth2/oauth2/app')
QUERY = re.compile(r'/(query|get)[A-Z]\w*$')   # a POST there asks, and stores nothing


class Queue:
    """One client's event queue: its role, the events kept for it and the next sequence number."""

    def __init__(self, role, first):
        self.role, self.events, self.next, self.delivered = role, [], first, first

    def absolute(self, seq):
        """The event number nearest to the next one that is seq modulo WRAP."""
        return self.next + (seq - self.next + WRAP // 2) % WRAP - WRAP // 2


def turn(switches, body):
    """A list of switches {v: [{n, d, a}]} (codecs, cryptos): a [{n, a}] body sets the a of those it names."""
    turned = {i['n']: i['a'] for i in body if isinstance(i, dict) and 'n' in i and 'a' in i}
    for item in switches['v']:
        item['a'] = turned.get(item.get('n'), item.get('a'))


class Terminal:
    """The terminal's state, its calls and its event queues."""

    def __init__(self, data_dir, answer_after):
        self.data_dir, self.answer_after = data_dir, answer_after
        self.seed = {}
        for name in sorted(os.listdir(data_dir)):
            if name.endswith('.json'):
                with open(os.path.join(data_dir, name), encoding='utf-8') as f:
                    self.seed.update(json.load(f))
        self.lock = threading.Condition()
        self.queues = {}
        self.sockets = {}         # path -> the websocket handlers connected there
        self.timers = []          # the far ends that are yet to answer
        self.reset_all()

    def reset_all(self):
        with self.lock:
            self.state = copy.deepcopy(self.seed)
            self.files = {}
            self.heard = {}       # a cloud path -> the headers of the last request there
            self.next_oid = 1
            self.queues.clear()
            for timer in self.timers:
                timer.cancel()
            self.timers = []
            self.lock.notify_all()

    # events
    def post_event(self, event, role=None):
        """Adds the event to every queue, or only to the queues of the given role."""
        with self.lock:
            for queue in self.queues.values():
                if role in (None, '', queue.role):
                    queue.events.append((queue.next, dict(event, seq=queue.next % WRAP)))
                    queue.next += 1
                    del queue.events[:-1000]
            self.lock.notify_all()
            return event

    def reset_qid(self, role):
        with self.lock:
            qid = str(uuid.uuid4().int % 10 ** 9)
            self.queues[qid] = Queue(role, int(time.time()) % WRAP)
            for old in list(self.queues)[:-64]:
                del self.queues[old]
            return {'qid': qid, 'next_seq': self.queues[qid].next % WRAP}

    def clear(self, qid, expect_seq):
        with self.lock:
            queue = self.queues.get(qid)
            if queue is None:
                return False
            want = queue.absolute(expect_seq)
            queue.events = [(n, e) for n, e in queue.events if n >= want]
            queue.delivered = want
            return True

    def wait_event(self, qid, expect_seq, timeout):
        """The event numbered expect_seq for the queue, waiting for it up to timeout seconds."""
        deadline = time.time() + timeout
        with self.lock:
            while True:
                queue = self.queues.get(qid)
                if queue is None:
                    return {'seq': expect_seq, 'service': 'Event', 'e': 'qid_invalid', 'v': 'qid_invalid'}
                want = queue.absolute(expect_seq)
                pending = [n for n, _ in queue.events if n >= queue.delivered]
                for n, event in queue.events:
                    if n == want and not (pending and pending[0] < want):
                        queue.delivered = max(queue.delivered, n + 1)
                        return event
                if pending or want < queue.next:
                    # the one asked for is gone, or an earlier one is still due: name the next one
                    return {'seq': expect_seq, 'service': 'Event', 'e': 'event_lost',
                            'v': {'next_seq': (pending[0] if pending else queue.next) % WRAP}}
                left = deadline - time.time()
                if left <= 0:
                    return None
                self.lock.wait(left)

    # settings store
    def get(self, key, n=None, query=None):
        with self.lock:
            value = copy.deepcopy(self.state.get(f'{key}/{n}', self.state.get(key)) if n else self.state.get(key))
        if isinstance(value, list) and isinstance(query, dict):
            value = select(value, query)
        return value

    def set(self, key, body, n=None, event=True):
        with self.lock:
            if n and f'{key}/{n}' in self.state:
                key = f'{key}/{n}'
            old = self.state.get(key)
            if isinstance(old, list) and old and all(isinstance(o, dict) and 'k' in o for o in old) \
                    and isinstance(body, dict) and 'k' not in body:
                body = [{'k': k, 'v': v} for k, v in body.items()]   # an object sets a page's items by name
            if isinstance(old, list) and isinstance(body, (list, dict)) and all(isinstance(o, dict) for o in old):
                for item in body if isinstance(body, list) else [body]:
                    match = [o for o in old if isinstance(item, dict) and 'k' in item and o.get('k') == item['k']]
                    if match:
                        match[0].update({k: v for k, v in item.items() if k != 'k'})
                    else:
                        old.append(item)
            elif isinstance(old, dict) and isinstance(body, dict):
                old.update(body)
            elif isinstance(old, dict) and isinstance(old.get('v'), list) and isinstance(body, list):
                turn(old, body)
            elif isinstance(old, dict) and isinstance(body, list):
                old.update({i['k']: i.get('v') for i in body if isinstance(i, dict) and 'k' in i})
            else:
                # a page of settings is a list, even when its first {k, v} comes alone
                self.state[key] = [body] if old is None and isinstance(body, dict) and 'k' in body else body
            self.share(key, body)
            value = copy.deepcopy(self.state[key])
        if event:
            self.settings_changed(key, body)
        if key in STATUS_EVENTS:
            self.post_event({'service': STATUS_EVENTS[key], 'e': 'status', 'v': value})
        return value

    def preset(self, body):
        """A camera position saved (memory_set N) or cleared (memory_reset N) is bit N of the
        positions' v; the command and its number are kept beside it."""
        command = {i.get('k'): i.get('v') for i in body if isinstance(i, dict)} if isinstance(body, list) else {}
        bit = 1 << int(command.get('preset-no') or 0)
        with self.lock:
            mask = int((self.state.get('camera/preset') or {}).get('v') or 0)
            mask = {'memory_set': mask | bit, 'memory_reset': mask & ~bit}.get(command.get('preset-control-cmd'), mask)
            return self.set('camera/preset', list(body) + [{'k': 'v', 'v': mask}])

    def reset(self, key, n=None):
        if key == 'camera/settings':
            # the camera's factory settings: each of its settings (not its positions) back to the seed
            for setting in [k for k in self.seed if k.startswith('camera/') and k != 'camera/preset']:
                self.reset(setting)
            return None
        with self.lock:
            if n and f'{key}/{n}' in self.seed:
                key = f'{key}/{n}'
            self.state[key] = copy.deepcopy(self.seed.get(key))
            self.share(key, self.state[key])
            value = copy.deepcopy(self.state[key])
        self.settings_changed(key, value)
        return value

    def share(self, key, body):
        """Sets the fields of body ([{k, v}] or an object) at the other keys of key's store (under the lock)."""
        items = [body] if isinstance(body, dict) and 'k' in body else body
        given = {i['k']: i.get('v') for i in items if isinstance(i, dict) and 'k' in i} if isinstance(items, list) \
            else items if isinstance(items, dict) else {}
        others = [(o, given) for group in SHARED if key in group for o in group if o != key]
        others += [(o, {of: given[f]}) for group in SHARED_FIELDS for k, f in group if k == key and f in given
                   for o, of in group if o != key]
        for other, fields in others:
            held = self.state.get(other)
            for item in held if isinstance(held, list) else []:
                if isinstance(item, dict) and item.get('k') in fields:
                    item['v'] = fields[item['k']]
            if isinstance(held, dict) and isinstance(held.get('v'), list) and isinstance(body, list):
                turn(held, body)
            elif isinstance(held, dict):
                held.update({k: copy.deepcopy(v) for k, v in fields.items() if k in held})

    def settings_changed(self, key, body):
        name = SETTINGS_EVENTS.get(key) or SETTINGS_EVENTS.get(key.rsplit('/', 1)[0]) or key
        items = body if isinstance(body, list) else [{'k': k, 'v': v} for k, v in body.items()] \
            if isinstance(body, dict) else []
        self.post_event({'service': 'SettingsChanged', 'e': name, 'v': items})

    # collections (contacts, call history, accounts)
    def collect(self, key, action, body, service, name):
        with self.lock:
            items = self.state.setdefault(key, [])
            changed = []
            for item in body if isinstance(body, list) else [body or {}]:
                if 'url' in item and key == 'simplebook/contacts':
                    item = dict(item, uri=item['url'])   # contacts are given a url and kept with a uri
                    del item['url']
                if action == 'add':
                    item = dict(item, oid=str(self.next_oid))
                    self.next_oid += 1
                    items.append(item)
                    changed.append(item)
                elif action == 'update':
                    for old in items:
                        if old.get('oid') == item.get('oid'):
                            old.update(item)
                            changed.append(old)
                elif action == 'remove':
                    changed += [o for o in items if o.get('oid') == item.get('oid')]
                    items[:] = [o for o in items if o.get('oid') != item.get('oid')]
                else:
                    changed, items[:] = list(items), []
            changed = copy.deepcopy(changed)
        for item in changed or [{}]:
            kind = item.get('acc_type')
            self.post_event({'service': f'{service}_{kind}' if service == 'Account' and kind else service,
                             'e': name, 'v': dict(item, contact=action) if service == 'ContactCore' else item})
        return changed

    def status_list(self):
        """The accounts' registration status, from the stored accounts: an enabled one is
        registered (no registrar refuses it here), another is not."""
        with self.lock:
            accounts = copy.deepcopy(self.state.get('account') or [])
        return [{'acc_type': a.get('acc_type', ''), 'alias': a.get('alias') or '', 'username': a.get('user') or '',
                 'outbound_proxy': a.get('outbound_proxy') or a.get('host') or '',
                 'status': 'Registered' if a.get('enabled') else 'Unregistered'} for a in accounts]

    def interface_test(self):
        """The interface test: the ports' states that the media service keeps (mediaservice/hardware;
        HDMI in and DVI in only where the terminal has them) and the network's link (network/status)."""
        ports, link = self.get('mediaservice/hardware') or {}, self.get('network/status') or {}
        test = {'mic': ports.get('IvMicState') == 'connected', 'hdmi-out': ports.get('IvHDMIout1') == 'connected',
                'net': bool(link.get('connected')) and not link.get('conflict')}
        if ports.get('IvHDMIin1_need'):
            test['hdmi-in'] = ports.get('IvHDMIin1') == 'connected'
        if ports.get('ivDVIin_need'):
            test['dvi-in'] = 'success' if ports.get('ivDVIin') == 'connected' else 'failure'
        return test

    def tags(self, query):
        """The contact groups: those added, and those the contacts name, filtered by searchText."""
        with self.lock:
            found = list(self.state.get('simplebook/tags') or [])
            for contact in self.state.get('simplebook/contacts') or []:
                found += [t for t in contact.get('tags') or [] if t not in found]
        text = str((query or {}).get('searchText') or '') if isinstance(query, dict) else ''
        return [t for t in found if text.lower() in str(t).lower()]

    def change_tag(self, action, body):
        """Adds, renames (old-tag to new-tag) or removes a contact group, in the contacts too."""
        body = body if isinstance(body, dict) else {}
        old = body.get('old-tag', body.get('tag'))
        new = body.get('new-tag', old)
        with self.lock:
            tags = self.state.setdefault('simplebook/tags', [])
            if action == 'add' and old not in tags:
                tags.append(old)
            for group in [tags] + [c.setdefault('tags', []) for c in self.state.get('simplebook/contacts') or []]:
                group[:] = [new if t == old else t for t in group if action != 'remove' or t != old]
        self.post_event({'service': 'ContactCore', 'e': 'contact', 'v': dict(body, contact=action + '_tag')})

    def create_meeting(self, body):
        """A Vilin createMeeting: the meeting joins the meeting list with a new id and number,
        starting now and ending its meeting_length seconds later."""
        with self.lock:
            meetings = self.state.setdefault('/mixapi/getMeetingList', {})
            meeting = dict(body if isinstance(body, dict) else {}, meeting_id=uuid.uuid4().hex,
                           meeting_id_return=str(uuid.uuid4().int % 10 ** 8).zfill(8))
            start = time.time()
            for field, at in (('meeting_starttime', start), ('meeting_endtime', start + int(meeting.get('meeting_length') or 0))):
                meeting[field] = time.strftime('%Y-%m-%d %H:%M:%S', time.localtime(at))
            meeting['meeting_status'] = 'R' if meeting.get('meeting_type') == 1 else 'W'
            meetings.setdefault('list', []).append(meeting)
            meetings['total'] = len(meetings['list'])
            return meeting['meeting_id']

    # the upgrade service
    def setting(self, key, k):
        """The value of k in the settings at key (a [{k, v}] list or an object)."""
        value = self.get(key)
        if isinstance(value, list):
            return next((i.get('v') for i in value if isinstance(i, dict) and i.get('k') == k), None)
        return value.get(k) if isinstance(value, dict) else None

    def ota_event(self, action, progress=0, msg=''):
        self.post_event({'service': 'OTA', 'e': 'Command',
                         'v': {'action': OTA + action, 'stat': 0, 'val': progress, 'msg': msg}})

    def ota_check(self):
        """Asks the upgrade server at the http-url for its version, on a thread of its own."""
        url = self.setting('preferences/upgrade', 'http-url')
        if url and self.setting('preferences/upgrade', 'mode') != 'usb':
            threading.Thread(target=self.ota_offer, args=(str(url).rstrip('/') + '/',), daemon=True).start()

    def ota_offer(self, url):
        current = str(self.setting('sysinfo', 'sys-version') or '')
        try:
            with urlopen(urljoin(url, 'version.json'), timeout=10) as f:
                offer = dict(json.loads(f.read().decode('utf-8')), url=url)
        except (OSError, ValueError, TypeError):
            return self.ota_event('NOTIFY_FAILED', msg='no version file at ' + url)
        newer = version_key(offer.get('version')) > version_key(current)
        with self.lock:
            self.state['ota/offer'] = offer if newer else None
        self.ota_event('NOTIFY_HAS_NEW_VER' if newer else 'NOTIFY_IS_NEWEST', msg=f"cur:{current},new:{offer.get('version')}")

    def ota_command(self, body):
        """The panel's answer to an offer: taken, the offered file is downloaded on a thread."""
        body = body if isinstance(body, dict) else {}
        with self.lock:
            offer = self.state.get('ota/offer')
        if body.get('action') == OTA + 'NOTIFY_HAS_NEW_VER' and body.get('booleans') and offer:
            threading.Thread(target=self.ota_download, args=(offer,), daemon=True).start()

    def ota_download(self, offer):
        self.ota_event('NOTIFY_IMG_DLING')
        try:
            with urlopen(urljoin(offer['url'], str(offer.get('file', ''))), timeout=30) as f:
                image = f.read()
        except OSError as e:
            return self.ota_event('NOTIFY_FAILED', msg=str(e))
        self.ota_event('NOTIFY_DL_PROGRESS', 100)
        md5 = hashlib.md5(image).hexdigest()
        if offer.get('md5') and str(offer['md5']).lower() != md5:
            return self.ota_event('NOTIFY_FAILED', msg='md5 mismatch')
        with self.lock:
            self.state['ota/image'] = {'version': offer.get('version'), 'size': len(image), 'md5': md5}
        self.ota_event('NOTIFY_REBOOT', 100)

    # the terminal's own GUI, the "gui" end of the passthrough channel
    def as_gui(self, event, message, here):
        """Keeps the panel's cloud account as the GUI does, and answers the panel (role pc) with
        passthrough messages whose v is a JSON text: a login or logout with the account, a login
        also with the Vilin platform (the one the panel set, else this server), a token request
        with a new token of its type."""
        try:
            body = json.loads(message) if isinstance(message, str) and message.strip() else {}
        except ValueError:
            body = {}
        body = body if isinstance(body, dict) else {}
        replies = []
        with self.lock:
            account = self.state.setdefault('gui/account', {
                'login_state': False, 'MOBILE': '', 'PASSWORD': '', 'rh_token': '', 'LIVETOKEN': '',
                'enterprise_id': '', 'REASON': ''})
            if event == 'login':
                account.update(login_state=True, MOBILE=str(body.get('mobile', '')), PASSWORD=str(body.get('password', '')),
                               rh_token=uuid.uuid4().hex, LIVETOKEN=uuid.uuid4().hex, REASON='')
                platform = self.state.get('gui/vilinPlatform') or {'platform': here}
                replies += [('account', account), ('vilinPlatform', platform)]
            elif event == 'loginOut':
                account.update(login_state=False, rh_token='', LIVETOKEN='', REASON='')
                replies.append(('account', account))
            elif event == 'vilinPlatform':
                self.state['gui/vilinPlatform'] = {'platform': str(body.get('platform', ''))}
            elif event in MX_ANSWERS and self.state.get(MX_ANSWERS[event][1]) is not None:
                replies.append((MX_ANSWERS[event][0], self.state[MX_ANSWERS[event][1]]))
            elif event == 'ExtendTimeSet' and str(message).isdigit() and self.state.get('gui/mxConference'):
                replies.append(('SendExtendTime', {'conferenceNum': self.state['gui/mxConference'].get('conferenceNumber'),
                                                   'minutes': int(message)}))
            elif event == 'token' and body.get('type') in ('rh', 'live'):
                field, name = ('rh_token', 'rhToken') if body['type'] == 'rh' else ('LIVETOKEN', 'liveToken')
                account[field] = uuid.uuid4().hex
                replies.append((name, {name: account[field]}))
            else:
                replies += self.as_mx(event, message if isinstance(message, str) else '', body)
            replies = [(e, v if isinstance(v, str) else json.dumps(v)) for e, v in replies]
        for e, v in replies:
            self.post_event({'service': 'passthrough', 'e': e, 'v': v}, 'pc')
        if event == 'CallConference' and message:
            self.state['gui/conferenceCall'] = self.dial({'url': f'sip:{message}'})['id']

    def as_mx(self, event, text, body):
        """The GUI as the MX client (under the lock): its account, meetings, address book and
        recordings."""
        book = self.state.get('gui/addressBook') or {'root': {'id': 0, 'label': '', 'children': []}, 'terminals': {}}
        users = lambda found: {'genericUserList': [dict(u, isParadise=True) for u in found]}
        if event == 'UpdateAccountInfo':
            self.state['gui/mxAccount'] = body
        elif event == 'GetLoginStatus':
            mx = self.state.get('gui/mxAccount') or {}
            return [('currentLogin', 'LOGIN' if mx.get('isEnable') and mx.get('serverUrl') else 'LOGOUT')]
        elif event == 'UpdateAccount':
            mx = self.state.get('gui/mxAccount') or {}
            return [('AccountEnable', 'true' if mx.get('isEnable') else 'false'), ('ServerUrl', mx.get('serverUrl') or '')]
        elif event == 'CallConference' and text:
            # the GUI shows its conference control for the meeting it calls, until the call ends
            return [('ConferenceControlView', 'VISIBLE'), ('SendCurrentConferenceNum', text)]
        elif event == 'MeetingList':
            meetings = self.state.get('gui/meetings') or []
            return [('UpdateMeetingList', {'conferenceList': [m for m in meetings if text.lower() in
                                                              (m['name'] + m['number']).lower()]})]
        elif event in ('CreateMeeting', 'CreateAppointmentMeeting'):
            try:
                start = time.mktime(time.strptime(body.get('startTime', ''), '%Y-%m-%d %H:%M:%S'))
            except ValueError:
                start = time.time()
            end = start + 3600 * int(body.get('durationHour') or 0)
            self.state.setdefault('gui/meetings', []).append({
                'name': body.get('name', ''), 'number': str(uuid.uuid4().int % 10 ** 8).zfill(8),
                'password': body.get('password', ''), 'participantList': body.get('participants') or [],
                'startTime': time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime(start)),
                'endTime': time.strftime('%Y-%m-%dT%H:%M:%SZ', time.gmtime(end)),
                'status': 'PENDING' if event == 'CreateAppointmentMeeting' else 'RUNNING'})
            return [('CreateConferenceResult', 'success')]
        elif event == 'GetRootDepartment':
            return [('SendRootDepartment', book['root'])]
        elif event in ('UpdateContactInDepartment', 'GetDepartmentList', 'GetTerminalList'):
            if event == 'UpdateContactInDepartment':
                self.state['gui/department'] = text
            opened = self.state.get('gui/department') or str(book['root']['id'])
            found, todo = None, [book['root']]
            while todo and not found:
                department = todo.pop()
                found = department if str(department['id']) == opened else None
                todo += department.get('children') or []
            replies = [('SendDepartmentList', {'departmentList': (found or {}).get('children') or []}),
                       ('SendTerminalList', users(book['terminals'].get(opened) or []))]
            return [r for r in replies if event == 'UpdateContactInDepartment' or r[0][4:] == event[3:]]
        elif event in ('GetLocalList', 'SearchLocal'):
            contacts = [{'id': c.get('oid', ''), 'name': c.get('name', ''), 'number': c.get('uri', '').split(':', 1)[-1],
                         'isParadise': False} for c in self.state.get('simplebook/contacts') or []]
            found = [c for c in contacts if text.lower() in (c['name'] + c['number']).lower()]
            return [('SendLocalList' if event == 'GetLocalList' else 'LocalSearch', {'genericUserList': found})]
        elif event == 'GetRecordList':
            records = self.state.get('gui/records') or []
            return [('RecordList', {'size': len(records), 'data': [{k: v for k, v in r.items() if k != 'files'}
                                                                   for r in records]})]
        elif event == 'GetRecordInfo':
            files = [r.get('files') or [] for r in self.state.get('gui/records') or []
                     if r.get('coSpaceId') == body.get('coSpaceId')]
            return [('RecordInfo', {'data': files[0] if files else []})]
        elif event == 'SearchRemote':
            found = [u for t in book['terminals'].values() for u in t if text.lower() in (u['name'] + u['number']).lower()]
            return [('RemoteSearch', users(found))]
        return []

    # calls
    def calls(self):
        return self.state.setdefault('call/list', [])

    def dial(self, body):
        url = (body or {}).get('url') or ''
        if not url:
            return None
        call = self.new_call(url, url.split(':', 1)[-1], 'Ringing', (body or {}).get('rate', 0), True,
                             audio_only(body))
        self.post_event({'service': 'CallCore', 'e': 'setup_call_calling', 'v': call_info(call)})
        far_end = threading.Timer(self.answer_after, self.connect, [call['id']])
        far_end.daemon = True
        with self.lock:
            self.timers = [t for t in self.timers if t.is_alive()] + [far_end]
        far_end.start()
        return call

    def incoming(self, body):
        body = body or {}
        call = self.new_call(body.get('uri', ''), body.get('name', body.get('uri', '')), 'Called',
                             body.get('rate', 0), False, audio_only(body), audio_only(body), body.get('application', ''))
        self.post_event({'service': 'CallCore', 'e': 'setup_call_called', 'v': call_info(call)})
        return call

    def new_call(self, uri, name, state, rate, outgoing, audio=False, far_audio=False, application=''):
        with self.lock:
            call = {'id': str(self.next_oid), 'oid': str(self.next_oid), 'uri': uri,
                    'name': name, 'calling_state': state, 'rate': rate, 'confid': '',
                    'protoPrefix': uri.split(':', 1)[0] if ':' in uri else '', 'start': int(time.time()),
                    'outgoing': outgoing, 'connected': None, 'audio': audio, 'far_audio': far_audio, 'application': application,
                    'audiodec-muted': False, 'audioenc-muted': False, 'large-frame': False}
            self.next_oid += 1
            self.calls().append(call)
            return dict(call)

    def connect(self, call_id, audio=False):
        """The call is connected: answered here (audio only when asked so) or by the far end."""
        with self.lock:
            call = next((c for c in self.calls() if c['id'] == call_id and c['calling_state'] != 'Connected'), None)
            if call is None:
                return None
            call.update(calling_state='Connected', connected=int(time.time()), audio=call['audio'] or audio)
            call = dict(call)
        self.post_event({'service': 'CallCore', 'e': 'established_call', 'v': call_info(call)})
        return call

    def to_video(self, call_id):
        """An audio call taken to video: established again, with video both ways."""
        with self.lock:
            call = next((c for c in self.calls() if c['id'] == call_id and c['calling_state'] == 'Connected'), None)
            if call is None:
                return None
            call.update(audio=False, far_audio=False)
            call = dict(call)
        self.post_event({'service': 'CallCore', 'e': 'established_call', 'v': call_info(call)})
        return call

    def end(self, call_id, reason):
        with self.lock:
            ended = [c for c in self.calls() if call_id is None or c['id'] == call_id]
            self.calls()[:] = [c for c in self.calls() if c not in ended]
            self.state.setdefault('call/all/ended', []).extend(dict(c, calling_state='Disconnected') for c in ended)
        for call in ended:
            event = 'missed_call' if call['calling_state'] == 'Called' and reason == REMOTE_END else 'cleared_call'
            self.post_event({'service': 'CallCore', 'e': event, 'v': dict(call_info(call), end_reason=reason, reason=reason)})
            duration = time.strftime('%H:%M:%S', time.gmtime(time.time() - call['connected'])) if call['connected'] else ''
            # call-type: 0 in, 1 out, 2 out that failed
            kind = (1 if call['connected'] else 2) if call['outgoing'] else 0
            entry = {'name': call['name'], 'uri': call['uri'], 'bw': call['rate'] * 1000, 'start': call['start'],
                     'duration': duration, 'call-type': kind, 'end-reason': reason, 'groups': []}
            self.collect('history/contacts', 'add', entry, 'History', 'contact_added')
            if call['id'] == self.state.get('gui/conferenceCall'):
                # the GUI's MX conference is over: its conference control goes
                for e, v in (('ConferenceControlView', 'GONE'), ('SendCurrentConferenceNum', '')):
                    self.post_event({'service': 'passthrough', 'e': e, 'v': v}, 'pc')
        return ended

    # the built-in MCU: its calls, and the ended ones until they are removed from its list
    def mcu_calls(self):
        with self.lock:
            return copy.deepcopy(self.calls() + self.state.setdefault('call/all/ended', []))

    def mcu_control(self, body):
        """Sets a meeting control {k, v: a call id or "all", b} on the MCU's calls."""
        with self.lock:
            for item in body if isinstance(body, list) else [body]:
                field = MCU_CONTROLS.get((item or {}).get('k'))
                for call in self.calls() if field else []:
                    if item.get('v') in ('all', call['id']):
                        call[field] = bool(item.get('b'))

    def mcu_remove(self, body):
        ids = [(i or {}).get('call_id') for i in (body if isinstance(body, list) else [body])]
        with self.lock:
            ended = self.state.setdefault('call/all/ended', [])
            ended[:] = [c for c in ended if c['id'] not in ids]

    # provisioning
    def provision(self, xml_text):
        """Answers the provisioning XML from the accounts in the store's "provisioning" list."""
        try:
            request = ET.fromstring(xml_text)
        except ET.ParseError:
            return xml_response({'result': 'error'})
        action = request.get('action')
        accounts = self.get('provisioning') or []
        if action == 'status':
            done = [a for a in accounts if a.get('configured')]
            return xml_response(dict({'result': 'ok' if done else 'error', 'status': 'configured' if done else 'none'},
                                     **({'username': done[0]['user'], 'password': done[0]['password']} if done else {})))
        user = request.findtext('authentication/user') or ''
        md5 = (request.findtext('authentication/password') or '').lower()
        account = next((a for a in accounts if a.get('user') == user
                        and hashlib.md5(str(a.get('password', '')).encode()).hexdigest() == md5), None)
        if account is None:
            return xml_response({'result': 'error'})
        if action == 'list':
            page = request.find('page')
            offset, size = (int(page.get('offset', 0)), int(page.get('size', 20))) if page is not None else (0, 20)
            return xml_response({'result': 'ok', 'list': {'entry': (account.get('list') or [])[offset:offset + size]}})
        with self.lock:
            for a in self.state.get('provisioning') or []:
                a['configured'] = a.get('user') == user
        return xml_response(dict({'result': 'ok', 'username': user, 'password': account.get('password', '')},
                                 **{k: v for k, v in account.items() if k not in ('user', 'password', 'list', 'configured')}))

    # files
    def file(self, target):
        """What was POSTed to /stub/file<target>, else data/files<path>; a snapshot of a camera
        position that has none is what the camera sees (data/files/snapshot/camera.jpeg)."""
        with self.lock:
            if target in self.files:
                return self.files[target]
        path = urlparse(target).path
        root = os.path.join(self.data_dir, 'files')
        for name in [path] + (['/snapshot/camera.jpeg'] if path.startswith('/snapshot/') else []):
            local = os.path.normpath(os.path.join(root, name.lstrip('/')))
            if local.startswith(root + os.sep) and os.path.isfile(local):
                with open(local, 'rb') as f:
                    return f.read()
        return None

    def sip_config(self, path, query):
        """The SIP auto-configuration service: the account in the store's "sipconfig" list whose
        SHA-1 of "serial|mac" (/sip) or "user|password" (/sipconfig) is the key asked for."""
        fields = ('serial', 'mac') if path == '/sip' else ('user', 'password')
        key = str(query.get('key', '')).lower()
        found = next((a for a in self.get('sipconfig') or []
                      if hashlib.sha1('|'.join(str(a.get(f, '')) for f in fields).encode()).hexdigest() == key), {})
        text = json.dumps({k: v for k, v in found.items() if k not in ('serial', 'mac', 'user', 'password')})
        return (f"{query['jsonp']}({text})" if query.get('jsonp') else text).encode('utf-8')


def select(items, query):
    """The items that match a list query: searchText in any text field, other fields equal (or held
    in a list field, as a contact's tags), then a page."""
    text = str(query.get('searchText') or '').lower()
    found = [i for i in items if not isinstance(i, dict) or (
        (not text or any(text in str(v).lower() for v in i.values()))
        and all(i.get(k) == v or isinstance(i.get(k), list) and v in i[k]
                for k, v in query.items() if k not in ('searchText', 'offset', 'length')))]
    offset = int(query.get('offset') or 0)
    return found[offset:offset + int(query['length'])] if query.get('length') else found[offset:]


def version_key(text):
    """A version as its numbers, to compare (2.10.0 is after 2.9.1)."""
    return [int(n) for n in re.findall(r'\d+', str(text or ''))]


def call_info(call):
    """A call as the CallCore events carry it."""
    return {'id': call['id'], 'oid': call['oid'], 'remote_uri': call['uri'], 'remote_party_name': call['name'],
            'remote_alias_name': call['name'], 'is_outgoing': call['outgoing'], 'is-audio-call': call['audio'],
            'is_received_only_audio': call['far_audio'], 'start_time': call['start'], 'reason': '',
            'enable_call_reminder': True, 'remote_application': call.get('application', '')}


def unnamed(contact, action):
    """Whether a contact to add, or an update of one (which may leave either out), has an empty
    name or address (a url "sip:" has none)."""
    contact = contact if isinstance(contact, dict) else {}
    url = contact.get('url', contact.get('uri'))
    address = None if url is None else str(url).split(':', 1)[-1]
    return any(v == '' or v is None and action == 'add' for v in (contact.get('name'), address))


def audio_only(body):
    """Whether a dial, an answer or an incoming call asks for no video ("video": "inactive")."""
    return isinstance(body, dict) and body.get('video') == 'inactive'


def xml_response(fields):
    def add(parent, key, value):
        for item in value if isinstance(value, list) else [value]:
            node = ET.SubElement(parent, key)
            if isinstance(item, dict):
                for k, v in item.items():
                    add(node, k, v)
            else:
                node.text = '' if item is None else str(item).lower() if isinstance(item, bool) else str(item)
    root = ET.Element('response')
    for key, value in fields.items():
        add(root, key, value)
    return ET.tostring(root, encoding='utf-8')


API = re.compile(r'^/api/v1/(?P<key>.+?)/(?P<op>get|set|reset)(?:/(?P<n>\d+))?(?:/\d+)*/?$')


def handler(terminal):
    class Handler(BaseHTTPRequestHandler):
        protocol_version = 'HTTP/1.1'

        def log_message(self, fmt, *args):
            if os.environ.get('STUB_VERBOSE'):
                super().log_message(fmt, *args)

        def raw_body(self):
            length = int(self.headers.get('Content-Length') or 0)
            return self.rfile.read(length) if length else b''

        def send(self, status, payload, content_type='application/json; charset=utf-8'):
            data = payload if isinstance(payload, bytes) else json.dumps(payload, ensure_ascii=False).encode('utf-8')
            self.send_response(status)
            self.send_header('Content-Type', content_type)
            self.send_header('Content-Length', str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def ok(self, value=None, code=0):
            self.send(200, {'code': code} if value is None else {'code': code, 'v': value})

        def route(self, method):
            url = urlparse(self.path)
            path, query = url.path, {k: v[-1] for k, v in parse_qs(url.query).items()}
            raw = self.raw_body() if method != 'GET' else b''
            try:
                body = json.loads(raw.decode('utf-8')) if raw.strip() else None
            except ValueError:
                body = raw.decode('utf-8', 'replace')
            if self.headers.get('Upgrade', '').lower() == 'websocket':
                return self.websocket(path)
            if path.startswith('/stub/'):
                return self.stub(path, body, raw)
            if method == 'GET' and self.path in terminal.files:
                return self.send(200, terminal.file(self.path), 'application/octet-stream')
            if path in ('/sip', '/sipconfig'):
                return self.send(200, terminal.sip_config(path, query), 'text/plain; charset=utf-8')
            if path == '/api/provisioning':
                return self.send(200, terminal.provision(raw.decode('utf-8', 'replace')), 'application/xml; charset=utf-8')
            if path.startswith('/resources/') and path.endswith('/strings.json'):
                # /resources/zh_CN/strings.json and /resources/zh/CN/strings.json are one table
                language = '_'.join(path.split('/')[2:-1])
                file = os.path.join(terminal.data_dir, 'resources', language, 'strings.json')
                if re.fullmatch(r'[A-Za-z]+(_[A-Za-z]+)?', language) and os.path.isfile(file):
                    with open(file, 'rb') as f:
                        return self.send(200, f.read())
                return self.send(404, {'code': 404})
            for prefixes, wrap in CLOUDS:
                if path.startswith(prefixes):
                    terminal.heard[path] = dict(self.headers)
                    return self.send(200, wrap(self.cloud(method, path, body, query)))
            if path.startswith('/api/v1/') or path in ('/uplog/', '/savelog2usb/'):
                return self.api(method, path, query, body)
            data = terminal.file(self.path)
            if data is not None:
                return self.send(200, data, 'application/octet-stream')
            return self.send(404, {'code': 404, 'v': 'no such path: ' + path})

        def stub(self, path, body, raw):
            if path == '/stub/event':
                body = dict(body or {})
                return self.send(200, terminal.post_event(body, body.pop('role', None)))
            if path == '/stub/call':
                return self.ok(terminal.incoming(body))
            if path == '/stub/call/hangup':
                return self.ok(terminal.end((body or {}).get('id'), REMOTE_END))
            if path == '/stub/queues':
                with terminal.lock:
                    return self.ok({q: {'role': v.role, 'next_seq': v.next % WRAP} for q, v in terminal.queues.items()})
            if path.startswith('/stub/file/'):
                with terminal.lock:
                    terminal.files[self.path[len('/stub/file'):]] = raw
                return self.ok()
            if path.startswith('/stub/ws/'):
                with terminal.lock:
                    sockets = list(terminal.sockets.get(path[len('/stub/ws'):], []))
                for socket in sockets:
                    socket.ws_send(raw)
                return self.ok(len(sockets))
            if path.startswith('/stub/headers/'):
                return self.ok(terminal.heard.get(path[len('/stub/headers'):]))
            if path == '/stub/reset':
                terminal.reset_all()
                return self.ok()
            return self.send(404, {'code': 404})

        def api(self, method, path, query, body):
            name = path[len('/api/v1/'):].strip('/') if path.startswith('/api/v1/') else path.strip('/')
            if name == 'event/resetqid':
                return self.ok(terminal.reset_qid(query.get('role', 'pc')))
            if name == 'event/clear':
                return self.ok() if terminal.clear(query.get('qid'), int(query.get('expect_seq', 0))) else self.ok('qid_invalid')
            if name == 'event/get':
                event = terminal.wait_event(query.get('qid'), int(query.get('expect_seq', 0)),
                                            float(os.environ.get('STUB_POLL_SECONDS', 300)))
                return self.send(200, event) if event is not None else self.send(504, {'code': 504})
            if name == 'message/passthrough':
                body = body if isinstance(body, dict) else {}
                terminal.post_event({'service': body.get('service', 'passthrough'), 'e': body.get('event'),
                                     'v': body.get('message')}, body.get('role'))
                if body.get('role') == 'gui':
                    terminal.as_gui(body.get('event'), body.get('message'), 'http://' + self.headers.get('Host', ''))
                if body.get('role') == 'mediaservice' and body.get('event') == 'getHardWareInfo':
                    # the media service reports the state of the terminal's ports (mediaservice/hardware)
                    terminal.post_event({'service': 'HardWareInfo', 'e': 'Network',
                                         'v': {'value': json.dumps(terminal.get('mediaservice/hardware') or {})}}, 'pc')
                return self.ok()
            if name in ('call/all/list/get', 'call/all/list/get/0'):
                return self.ok(terminal.mcu_calls())
            if name == 'layout/meeting-control/set':
                terminal.mcu_control(body)
                return self.ok()
            if name == 'call/all/list/CallInfoRemove':
                terminal.mcu_remove(body)
                return self.ok()
            if name == 'interface-test':
                return self.ok(terminal.interface_test())
            if name == 'onekey_detect/start':
                # the one-key detection reports what it finds on the terminal's network (onekey_detect)
                terminal.post_event({'service': 'OneKeyDetect', 'e': 'Network', 'v': terminal.get('onekey_detect') or {}})
                return self.ok()
            if name == 'call/changetovideocall':
                return self.ok(code=0 if terminal.to_video(body.get('id') if isinstance(body, dict) else None) else 1)
            if name == 'call/dial':
                call = terminal.dial(body)
                return self.ok(code=0 if call else 4)
            if name in ('call/answer', 'call/reject', 'call/hangup', 'call/hangupall'):
                call_id = (body or {}).get('id') if isinstance(body, dict) else None
                if name == 'call/answer':
                    return self.ok(code=0 if terminal.connect(call_id, audio_only(body)) else 1)
                ended = terminal.end(None if name == 'call/hangupall' else call_id,
                                     'Answer denied' if name == 'call/reject' else 'Ended by local user')
                return self.ok(code=0 if ended or name == 'call/hangupall' else 1)
            if name in ACTIONS:
                key, state, service, event, v = ACTIONS[name]
                if key:
                    terminal.set(key, copy.deepcopy(state), event=False)
                if service:
                    asked = body if isinstance(body, dict) else {}
                    terminal.post_event({'service': service, 'e': event, 'v': {k: asked.get(k, d) for k, d in v.items()}})
                return self.ok()
            if name in REPLAY:
                state = dict(terminal.get('replay/status') or {})
                if name == 'replay/start':
                    state.update(url=query.get('url', ''), pos=0)
                elif name == 'replay/updateprogress':
                    state['pos'] = int(query.get('pos', 0))
                state['state'] = REPLAY[name] or state.get('state', 'stopped')
                terminal.set('replay/status', state, event=False)
                return self.ok({'status': 0, 'description': 'success'} if name in ('replay/start', 'replay/play')
                               else {'status': 'success'})
            if name in SET_AS:
                return self.ok(terminal.set(SET_AS[name], body, event=False))
            if name in MUTES:
                key, field, service = MUTES[name]
                muted = not (terminal.get(key) or {}).get(field, False)
                terminal.set(key, {field: muted}, event=False)
                terminal.post_event({'service': service, 'e': 'MuteOn' if muted else 'MuteOff', 'v': {field: muted}})
                return self.ok()
            if name == 'ota/command':
                terminal.ota_command(body)
                return self.ok()
            if name == 'terminal/connect':
                body = body if isinstance(body, dict) else {}
                terminal.set('terminal/connect', {'connection': 'success', 'ip': body.get('ip', '')}, event=False)
                return self.ok(terminal.get('terminal/connect'))
            if name in ('admin/login', 'admin/login/status/get'):
                # the old GUI's administrator login, against the password kept in preferences/user
                password = (terminal.get('preferences/user') or {}).get('admin-new-pwd', '')
                if name == 'admin/login/status/get':
                    return self.ok({'status': bool(password)})
                return self.ok({'status': 'success' if (body or {}).get('pwd') == password else 'error'})
            if name.startswith('get/video/'):
                # the panel's preview of a video (near, far): the terminal sends it over RTP to the
                # ip and port given while transport is true; the stand-in keeps where and answers
                body = dict(body) if isinstance(body, dict) else {}
                body['retransport'] = 'start' if body.get('transport') else 'stop'
                if method != 'GET':
                    terminal.set(name, body, event=False)
                    return self.ok({'request': 'success', 'retransport': body['retransport']})
                return self.ok(terminal.get(name))
            m = ACCOUNT.match(name)
            if m:
                # the old GUI's accounts of one type: account/<sip|h323>/{get,add,edit}
                kind, action = m.group(1), m.group(2)
                items = [dict(i, acc_type=kind) for i in (body if isinstance(body, list) else [body or {}])]
                if action == 'get':
                    return self.ok(terminal.get('account', query={'acc_type': kind}))
                changed = terminal.collect('account', 'add' if action == 'add' else 'update', items, 'Account', 'Setting')
                return self.ok(changed[0] if action == 'add' and changed else None)
            if name == 'account/statuslist/get':
                return self.ok(terminal.status_list())
            if name in COLLECTIONS:
                key, action, service, event = COLLECTIONS[name]
                if key == 'simplebook/contacts' and action in ('add', 'update') and any(
                        unnamed(c, action) for c in (body if isinstance(body, list) else [body or {}])):
                    return self.ok(code=4)   # "Name or address cannot be empty": nothing is stored
                changed = terminal.collect(key, action, body, service, event)
                return self.ok(changed[0] if action == 'add' and changed else None)
            if name == 'simplebook/contacts':
                return self.ok(terminal.get(name, None, body if isinstance(body, dict) else {}))
            if name in ('simplebook/tags', 'simplebook/groups/get'):
                return self.ok(terminal.tags(body))
            if name in ('simplebook/group/add', 'simplebook/group/update', 'simplebook/group/remove'):
                terminal.change_tag(name.rsplit('/', 1)[1], body)
                return self.ok()
            m = API.match(path)
            if m:
                key, op, n = m.group('key'), m.group('op'), m.group('n')
                if op == 'get':
                    value = terminal.get(key, n, body)
                    return self.ok(value) if value is not None else self.ok(code=1)
                if key == 'camera/preset' and isinstance(body, list):
                    return self.ok(terminal.preset(body))
                if op == 'set':
                    if re.match(r'^layout/\d$', key) and isinstance(body, dict) and 'layout' in body:
                        # an output's layout {layout, save} is the v of its layout choice
                        body = {'k': 'layout', 'v': body['layout']}
                    value = terminal.set(key, body, n)
                    if key == 'preferences/upgrade' and any(isinstance(i, dict) and i.get('k') == 'check-now'
                                                            and i.get('v') is True for i in (body if isinstance(body, list) else [body])):
                        terminal.ota_check()
                    return self.ok(value)
                return self.ok(terminal.reset(key, n))
            # any other path: what is POSTed is kept there, and a GET returns it
            if method != 'GET' and body is not None:
                terminal.set(name, body, event=False)
            return self.ok(terminal.get(name))

        def websocket(self, path):
            """A plain websocket: what a test POSTs to /stub/ws<path> is sent to every socket on
            the path, and the last text a socket sends is kept in the store at "ws<path>"."""
            key = self.headers.get('Sec-WebSocket-Key', '') + '258EAFA5-E914-47DA-95CA-C5AB0DC85B11'
            self.send_response(101)
            self.send_header('Upgrade', 'websocket')
            self.send_header('Connection', 'Upgrade')
            self.send_header('Sec-WebSocket-Accept', base64.b64encode(hashlib.sha1(key.encode()).digest()).decode())
            self.end_headers()
            self.ws_lock = threading.Lock()
            with terminal.lock:
                terminal.sockets.setdefault(path, []).append(self)
            try:
                while True:
                    head = self.rfile.read(2)
                    if len(head) < 2:
                        break
                    op, size = head[0] & 0x0f, head[1] & 0x7f
                    if size >= 126:
                        size = struct.unpack('>H' if size == 126 else '>Q', self.rfile.read(2 if size == 126 else 8))[0]
                    mask = self.rfile.read(4) if head[1] & 0x80 else bytes(4)
                    data = bytes(b ^ mask[i % 4] for i, b in enumerate(self.rfile.read(size)))
                    if op == 8:
                        self.ws_send(data, 8)
                        break
                    if op == 9:
                        self.ws_send(data, 10)
                    elif op == 1:
                        terminal.set('ws' + path, data.decode('utf-8', 'replace'), event=False)
            finally:
                with terminal.lock:
                    terminal.sockets[path].remove(self)
                self.close_connection = True

        def ws_send(self, data, op=1):
            size = len(data)
            head = bytes([0x80 | op]) + (bytes([size]) if size < 126 else bytes([126]) + struct.pack('>H', size)
                                         if size < 65536 else bytes([127]) + struct.pack('>Q', size))
            with self.ws_lock:
                try:
                    self.wfile.write(head + data)
                except OSError:
                    pass

        def cloud(self, method, path, body, query):
            if SIGN_IN.search(path):
                who = body if isinstance(body, dict) else query
                user = who.get('mobile') or who.get('username') or who.get('userName') or ''
                token = uuid.uuid4().hex
                account = dict(terminal.get('cloud/account') or {}, accessToken=token, token=token,
                               refreshToken=uuid.uuid4().hex, expiredIn=7200, expiresTime=str(int(time.time()) + 7200),
                               userName=user, userId=user)
                return {'dataDetail': account} if path.startswith('/bc/') else account
            if path == '/mixapi/createMeeting':
                return terminal.create_meeting(body)
            if method != 'GET' and body is not None and not QUERY.search(path):
                terminal.set(path, body, event=False)
            return terminal.get(path)

        def do_GET(self):
            self.route('GET')

        def do_POST(self):
            self.route('POST')

        def do_PUT(self):
            self.route('PUT')

        def do_DELETE(self):
            self.route('DELETE')

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument('--port', type=int, action='append', required=True)
    parser.add_argument('--host', default='127.0.0.1')
    parser.add_argument('--data', default=os.path.join(HERE, 'data'))
    parser.add_argument('--answer-after', type=float, default=1.0, help='seconds before the far end answers a dialled call')
    args = parser.parse_args()
    terminal = Terminal(os.path.abspath(args.data), args.answer_after)
    servers = [ThreadingHTTPServer((args.host, port), handler(terminal)) for port in args.port]
    for server in servers:
        server.daemon_threads = True
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print('terminal stand-in listening on ' + ', '.join(f'{args.host}:{p}' for p in args.port), flush=True)
    threading.Event().wait()


if __name__ == '__main__':
    main()
