#!/usr/bin/env python3
"""Stand-in content server: makes the placeholder in data/files for every file name that data/organization.json
gives and that is missing there: a 16x16 solid-colour PNG, a 1 s silent WAV, a 1 s grey MP4 (needs ffmpeg)."""
import hashlib, os, re, struct, subprocess, wave, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "data", "files")


def png(path, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\x00" + bytes(rgb) * 16 for _ in range(16))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def wav(path):
    with wave.open(path, "wb") as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000); w.writeframes(b"\x80" * 8000)


def mp4(path):
    subprocess.run(["ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=gray:s=16x16:d=1:r=5",
                    "-pix_fmt", "yuv420p", "-movflags", "+faststart", path], check=True)


os.makedirs(FILES, exist_ok=True)
names = set(re.findall(r'"([\w.-]+\.(?:png|wav|mp4))"', open(os.path.join(HERE, "data", "organization.json")).read()))
for name in sorted(names):
    path = os.path.join(FILES, name)
    if os.path.exists(path):
        continue
    if name.endswith(".png"):
        png(path, hashlib.md5(name.encode()).digest()[:3])
    elif name.endswith(".wav"):
        wav(path)
    else:
        mp4(path)
    print("made", name)
