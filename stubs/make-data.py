#!/usr/bin/env python3
"""Writes the small binary files of stubs/data once: placeholder PNGs, a tiny MPEG-TS and MP4,
the update package and the update feed's self-signed TLS keystore. The outputs are committed;
run again only to change them."""
import os, struct, subprocess, zipfile, zlib

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")

def png(path, rgb, w=16, h=16):
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    raw = b"".join(b"\0" + bytes(rgb) * w for _ in range(h))
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)

def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for b in data:
        crc ^= b << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7) if crc & 0x80000000 else crc << 1
            crc &= 0xFFFFFFFF
    return crc

def ts_packet(pid, payload, start, cc, pcr=None):
    head = struct.pack(">BHB", 0x47, (0x4000 if start else 0) | pid, 0x10 | (cc & 15))
    adapt = b""
    if pcr is not None:
        base = pcr
        adapt = bytes([0x10]) + struct.pack(">IH", (base >> 1) & 0xFFFFFFFF, ((base & 1) << 15) | 0x7E00)
    room = 184 - payload.__len__()
    if pcr is not None or room > 0:
        field = adapt
        need = 184 - len(payload) - 1
        if not field:
            field = b"\x00" if need > 0 else b""
        field = field + b"\xff" * (need - len(field))
        head = head[:3] + bytes([0x30 | (cc & 15)])
        return head + bytes([len(field)]) + field + payload
    return head + payload

def psi(table_id, ext, body):
    sec = struct.pack(">BHHBBB", table_id, 0xB000 | (len(body) + 9), ext, 0xC1, 0, 0) + body
    return b"\x00" + sec + struct.pack(">I", crc32_mpeg(sec))

def pes(stream_id, pts, es):
    p = ((pts >> 29) & 0x0E) | 0x21, (pts >> 22) & 0xFF, ((pts >> 14) & 0xFE) | 1, (pts >> 7) & 0xFF, ((pts << 1) & 0xFE) | 1
    length = 0 if stream_id == 0xE0 else len(es) + 8
    return b"\x00\x00\x01" + bytes([stream_id]) + struct.pack(">H", length) + b"\x80\x80\x05" + bytes(p) + es

def h264_headers():
    """A baseline SPS (one 16x16 macroblock), PPS and an IDR slice header, so that a player's H.264 reader gets a
    format and a key frame (a live stream's player waits for one before it counts video as buffered)."""
    bits = []
    def u(n, v): bits.extend((v >> (n - 1 - i)) & 1 for i in range(n))
    def ue(v): n = (v + 1).bit_length(); u(n - 1, 0); u(n, v + 1)
    def nal(kind):
        u(1, 1); u(8 - len(bits) % 8 if len(bits) % 8 else 0, 0)
        data = bytes(int("".join(map(str, bits[i:i + 8])), 2) for i in range(0, len(bits), 8))
        bits.clear()
        return b"\x00\x00\x00\x01" + bytes([kind]) + data
    u(8, 66); u(8, 0xC0); u(8, 10); ue(0); ue(0); ue(2); ue(1); u(1, 0); ue(0); ue(0); u(1, 1); u(1, 1); u(1, 0); u(1, 0)
    sps = nal(0x67)
    ue(0); ue(0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0); u(1, 0); u(2, 0); ue(0); ue(0); ue(0); u(1, 1); u(1, 0); u(1, 0)
    pps = nal(0x68)
    ue(0); ue(7); ue(0); u(4, 0); ue(0); u(4, 0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0)
    return sps + pps + nal(0x65)

def write_ts(path):
    pat = psi(0x00, 1, struct.pack(">HH", 1, 0xF000 | 0x1000))
    pmt = psi(0x02, 1, struct.pack(">HH", 0xE000 | 0x100, 0xF000) +
              struct.pack(">BHH", 0x1B, 0xE000 | 0x100, 0xF000) + struct.pack(">BHH", 0x0F, 0xE000 | 0x101, 0xF000))
    out = []
    for frame in range(4):
        pts = 90000 + frame * 3003
        out.append(ts_packet(0, pat, True, frame))
        out.append(ts_packet(0x1000, pmt, True, frame))
        out.append(ts_packet(0x100, pes(0xE0, pts, b"\x00\x00\x00\x01\x09\xf0" + h264_headers()), True, frame, pcr=pts))
        out.append(ts_packet(0x101, pes(0xC0, pts, b"\xff\xf1\x50\x80\x01\x7f\xfc\x21\x00\x49"), True, frame))
    open(path, "wb").write(b"".join(out))

def box(kind, body):
    return struct.pack(">I", 8 + len(body)) + kind + body

def full(kind, version_flags, body):
    return box(kind, struct.pack(">I", version_flags) + body)

def write_mp4(path, duration_ms=8_100_000):
    """One 16x16 H.264 video track whose single frame lasts the whole duration (2 h 15 min, longer
    than any item of the library), so that a player reads a real duration and can seek in it."""
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    nals = [n for n in h264_headers().split(b"\x00\x00\x00\x01") if n]
    frame = b"".join(struct.pack(">I", len(n)) + n for n in nals + [b"\x65\x88\x84\x00\x33\xff"])
    avcc = box(b"avcC", bytes([1, nals[0][1], nals[0][2], nals[0][3], 0xFF, 0xE1]) + struct.pack(">H", len(nals[0])) + nals[0]
               + bytes([1]) + struct.pack(">H", len(nals[1])) + nals[1])
    avc1 = box(b"avc1", b"\0" * 6 + struct.pack(">H", 1) + b"\0" * 16 + struct.pack(">HHIIIH", 16, 16, 0x480000, 0x480000, 0, 1)
               + b"\0" * 32 + struct.pack(">Hh", 0x18, -1) + avcc)
    def moov(mdat_offset):
        stbl = box(b"stbl", full(b"stsd", 0, struct.pack(">I", 1) + avc1)
                   + full(b"stts", 0, struct.pack(">III", 1, 1, duration_ms))
                   + full(b"stsc", 0, struct.pack(">IIII", 1, 1, 1, 1))
                   + full(b"stsz", 0, struct.pack(">III", 0, 1, len(frame)))
                   + full(b"stco", 0, struct.pack(">II", 1, mdat_offset)))
        minf = box(b"minf", full(b"vmhd", 1, b"\0" * 8) + box(b"dinf", full(b"dref", 0, struct.pack(">I", 1) + full(b"url ", 1, b""))) + stbl)
        mdia = box(b"mdia", full(b"mdhd", 0, struct.pack(">IIIIHH", 0, 0, 1000, duration_ms, 0x55C4, 0))
                   + full(b"hdlr", 0, b"\0" * 4 + b"vide" + b"\0" * 12 + b"video\0") + minf)
        tkhd = full(b"tkhd", 3, struct.pack(">IIIII", 0, 0, 1, 0, duration_ms) + b"\0" * 8 + struct.pack(">hhhH", 0, 0, 0, 0)
                    + matrix + struct.pack(">II", 16 << 16, 16 << 16))
        mvhd = full(b"mvhd", 0, struct.pack(">IIII", 0, 0, 1000, duration_ms) + b"\x00\x01\x00\x00\x01\x00" + b"\0" * 10
                    + matrix + b"\0" * 24 + struct.pack(">I", 2))
        return box(b"moov", mvhd + box(b"trak", tkhd + mdia))
    ftyp = box(b"ftyp", b"isom\0\0\x02\0isomiso2avc1mp41")
    head = ftyp + moov(0)
    open(path, "wb").write(ftyp + moov(len(head) + 8) + box(b"mdat", frame))

def write_apk(path):
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("AndroidManifest.xml", "placeholder: not a signed package\n")
        z.writestr("classes.dex", b"")

if __name__ == "__main__":
    colours = {"movie": (59, 110, 165), "series": (142, 68, 173), "season": (22, 160, 133),
               "episode": (211, 84, 0), "channel": (39, 174, 96), "preview": (85, 85, 85)}
    for kind, rgb in colours.items():
        png(os.path.join(DATA, "images", kind + ".png"), rgb)
    write_ts(os.path.join(DATA, "media", "sample.ts"))
    write_mp4(os.path.join(DATA, "media", "sample.mp4"))
    write_apk(os.path.join(DATA, "update", "app-update.apk"))
    ks = os.path.join(DATA, "update", "tls.p12")
    if os.path.exists(ks):
        os.remove(ks)
    subprocess.check_call(["keytool", "-genkeypair", "-alias", "stub", "-keyalg", "EC", "-groupname", "secp256r1",
                           "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "36500",
                           "-storetype", "PKCS12", "-keystore", ks, "-storepass", "stubpass", "-keypass", "stubpass"])
    subprocess.check_call(["keytool", "-exportcert", "-rfc", "-alias", "stub", "-keystore", ks, "-storepass", "stubpass",
                           "-file", os.path.join(DATA, "update", "tls-cert.pem")])
